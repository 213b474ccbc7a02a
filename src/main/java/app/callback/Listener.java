package app.callback;

/**
 * Callback handed from the movie detail screen to its season and episode lists. It declares no
 * methods; nothing calls back through it.
 */
public interface Listener {
}
