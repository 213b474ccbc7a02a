/*
 * Applies the outcome of one archive page request to ArchiveFragment. A success appends the
 * returned posts to the fragment's items and refreshes its adapter, and an error shows the message
 * in a snackbar. Each instance is bound to one request through isFirstPage, which decides whether
 * a loading row is removed and whether an empty result shows the not-found text. Both outcomes
 * clear the fragment's isLoading flag.
 */
package app.cinema.listeners2

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse
import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment
import ir.zendetro.studio.cinema.widget.CustomTextView
import ir.iranimovie.android.R

class ArchiveDataObserver(val fragment: ArchiveFragment, val isFirstPage: Boolean) :
    Observer<Any> {
    override fun onChanged(data: Any) {
        // Any value other than a DataWrapper throws here; statuses other than SUCCESS and ERROR
        // match no branch and change nothing.
        data as DataWrapper
        when (data.status) {
            RequestStatus.SUCCESS -> {
                fragment.isLoading = false
                data.data as GetPostsResponse
                if (data.data.data.isNotEmpty()) {
                    fragment.items.addAll(data.data.data)
                    fragment.archiveAdapter?.notifyDataSetChanged()
                    // lastPage only changes when a page brings posts.
                    fragment.lastPage = data.data.allPages
                } else {
                    // An empty page marks the archive as having no more pages, while items and
                    // lastPage stay as they were.
                    fragment.hasMore = false
                }
                if (!isFirstPage) {
                    fragment.archiveAdapter?.removeLoading()
                }
                // When the first page returns no posts and items is still empty, the not-found
                // text shows and the list is hidden. Otherwise only the text is hidden.
                if (isFirstPage && fragment.items.size <= 0) {

                    fragment.rootView.findViewById<CustomTextView>(R.id.not_found_archive_tv).visibility = View.VISIBLE
                    fragment.rootView.findViewById<RecyclerView>(R.id.archive_rv).visibility = View.GONE
                } else {
                    fragment.rootView.findViewById<CustomTextView>(R.id.not_found_archive_tv).visibility = View.GONE
                }
            }
            RequestStatus.ERROR -> {
                fragment.isLoading = false
                data.data as ErrorResponse
                fragment.showSnackbar(data.data.message)

                if (!isFirstPage) {
                    fragment.archiveAdapter?.removeLoading()
                    // Back to the last loaded page, so the next scroll asks for the failed page again.
                    fragment.postsParams?.page = fragment.postsParams?.page!! - 1
                }
            }
        }
    }
}
