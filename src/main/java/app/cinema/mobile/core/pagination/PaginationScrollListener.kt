package app.cinema.mobile.core.pagination

import androidx.recyclerview.widget.RecyclerView
import app.callback.LoadMoreListener

/**
 * Asks the listener for the next page when a downward scroll reaches the end of the list. The
 * listener decides whether a page is due.
 */
class PaginationScrollListener(private val listener: LoadMoreListener) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            listener.onLoadMore()
        }
    }
}
