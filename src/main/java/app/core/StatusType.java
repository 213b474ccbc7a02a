package app.core;

/**
 * Kind of a message shown to the user; it decides the message's style.
 */
public enum StatusType {
    INFO,
    SUCCESS,
    ERROR
}
