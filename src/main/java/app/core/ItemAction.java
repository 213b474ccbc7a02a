package app.core;

/**
 * What the episode links sheet does with the chosen link.
 */
public enum ItemAction {
    PLAY,
    DOWNLOAD,
    COPY
}
