package app.core;

/**
 * Keys of the stored preferences. Callers use toString(), which is the constant's name, so
 * readers and writers agree on the same string.
 */
public enum PreferenceKey {
    IS_LOGIN,
    AUTH_TOKEN,
    COMMENT_LIKE,
    COMMENT_DISLIKE
}
