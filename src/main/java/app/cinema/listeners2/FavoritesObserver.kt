/*
 * Applies one page of the user's favorites to FavFragment. On success it appends the posts,
 * refreshes the adapter and records the page count, or sets hasMore to false on an empty page. It
 * then shows or hides the not-found text. On error it shows the server message. Both paths clear
 * isLoading, and a non-refresh load also removes the adapter's loading row.
 */
package app.cinema.listeners2

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse
import ir.zendetro.studio.cinema.view.fragments.FavFragment
import ir.zendetro.studio.cinema.widget.CustomTextView
import ir.iranimovie.android.R

/**
 * refresh true marks a first or reloaded page, which has no loading row to remove; false marks a
 * further page.
 */
class FavoritesObserver(private val fragment: FavFragment, private val refresh: Boolean) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val state = t as DataWrapper
        if (state.status == RequestStatus.SUCCESS) {
            fragment.isLoading = false
            val response = state.data as GetPostsResponse
            val items = response.data
            if (!items.isEmpty()){
                // Successfully fetched posts
                fragment.favorites.addAll(items)
                // Notify the adapter that the whole data set changed
                fragment.adapter?.let { it.notifyDataSetChanged() }
                // lastPage comes from allPages only when the page has items.
                fragment.lastPage = response.allPages
            }else{
                // No more pages
                fragment.hasMore = false
            }
            if (!refresh){
                // Remove loading
                fragment.adapter?.removeLoading()
            }
            // Example: a refresh that returns no items while favorites is empty shows the
            // not-found text and hides the list. Otherwise the text is hidden and the list keeps
            // its current visibility.
            if (refresh && fragment.favorites.size <= 0) {
                // No favorites found
                fragment.rootView.findViewById<CustomTextView>(R.id.not_found_tv).visibility = View.VISIBLE
                fragment.rootView.findViewById<RecyclerView>(R.id.favorites_rv).visibility = View.GONE
            }else{
                fragment.rootView.findViewById<CustomTextView>(R.id.not_found_tv).visibility = View.GONE
            }
        } else if (state.status == RequestStatus.ERROR) {
            // state.data must be an ErrorResponse here, or the cast throws before isLoading is
            // reset.
            fragment.showSnackbar((state.data as ErrorResponse).message)

            fragment.isLoading = false
            if (!refresh){
                // Remove loading
                fragment.adapter?.removeLoading()
            }
        }
    }

}
