/*
 * Turns each comments request result into updates on the hosting CommentsFragment. On success it
 * appends the page's comments, refreshes the adapter and records the page count. On error it shows
 * the message in a snackbar. Both outcomes clear isLoading, and any state other than SUCCESS or
 * ERROR is ignored.
 */
package app.cinema.listeners2

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetCommentsResponse
import ir.zendetro.studio.cinema.view.fragments.CommentsFragment
import ir.zendetro.studio.cinema.widget.CustomTextView
import ir.iranimovie.android.R

/**
 * initialLoad decides whether the empty-state text may replace the list and whether the adapter's
 * loading item is removed afterwards.
 */
class CommentsObserver(
    private val fragment: CommentsFragment,
    private val initialLoad: Boolean
) : Observer<DataWrapper> {

    override fun onChanged(wrapper: DataWrapper) {
        when (wrapper.status) {
            RequestStatus.SUCCESS -> {
                fragment.isLoading = false
                // The cast throws ClassCastException if a SUCCESS wrapper carries data of another
                // type.
                val response = wrapper.data as GetCommentsResponse
                if (response.comments.isNotEmpty()) {
                    fragment.comments.addAll(response.comments)
                    fragment.adapter?.notifyDataSetChanged()
                    // lastPage changes only when the page brought comments, so an empty page keeps
                    // the previous value.
                    fragment.lastPage = response.totalPages
                }

                // The empty-state text replaces the list only when the first load leaves it empty.
                // After a later empty page the text is simply hidden.
                if (initialLoad && fragment.comments.size <= 0) {
                    fragment.rootView.findViewById<CustomTextView>(
                        R.id.no_comment_found
                    ).visibility = VISIBLE
                    fragment.rootView.findViewById<RecyclerView>(
                        R.id.comments_rv
                    ).visibility = GONE
                } else {
                    fragment.rootView.findViewById<CustomTextView>(
                        R.id.no_comment_found
                    ).visibility = GONE
                }

                if (!initialLoad) {
                    fragment.adapter?.removeLoading()
                }
            }
            RequestStatus.ERROR -> {
                fragment.isLoading = false
                val errorResponse = wrapper.data as ErrorResponse
                fragment.showSnackbar(errorResponse.message)
                if (!initialLoad) {
                    fragment.adapter?.removeLoading()
                }
            }
            else -> Unit
        }
    }
}
