package app.callback;

/**
 * Called by a list's scroll listener when the list reaches its end, to load the next page.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
