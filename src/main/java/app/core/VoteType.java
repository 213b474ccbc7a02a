package app.core;

/**
 * Vote on a comment.
 */
public enum VoteType {
    LIKE,
    DISLIKE
}
