/*
 * Applies one page of an actor's movies to ActorDetailFragment. On success it appends the posts,
 * refreshes the adapter and records the page count, or stops paging when the page is empty. It
 * then updates the not-found text. On both success and error it clears isLoading and, for a paged
 * load, removes the adapter's loading row. The refresh flag, fixed per request, decides between a
 * first load and a further page.
 */
package app.cinema.listeners2

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse
import ir.zendetro.studio.cinema.view.fragments.ActorDetailFragment
import ir.zendetro.studio.cinema.widget.CustomTextView
import ir.iranimovie.android.R

/**
 * refresh true means a first or reloaded page with no loading row to remove; false means a further
 * page whose loading row must be removed.
 */
class ActorMoviesObserver(private val fragment: ActorDetailFragment, private val refresh: Boolean) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val state = t as DataWrapper
        when (state.status) {
            RequestStatus.SUCCESS -> {
                // isLoading is reset on both success and error.
                fragment.isLoading = false
                // On success, state.data must be a GetPostsResponse or the cast throws.
                val response = state.data as GetPostsResponse
                val items = response.data
                if (!items.isEmpty()){
                    // Successfully fetched posts
                    fragment.movies.addAll(items)
                    // Notify the adapter that the whole data set changed
                    fragment.castMoviesAdapter?.let { it.notifyDataSetChanged() }
                    // lastPage is updated only from a non-empty page; an empty page instead sets
                    // canLoadMore to false, which ends further page requests.
                    fragment.lastPage = response.allPages
                }else{
                    // No more pages
                    fragment.canLoadMore = false
                }
                if (!refresh){
                    // Remove loading
                    fragment.castMoviesAdapter?.removeLoading()
                }
                // Example: a refresh that leaves movies empty shows the not-found text and hides
                // the list. An empty further page with refresh false only hides the text.
                if (refresh && fragment.movies.size <= 0) {
                    // No movies found
                    fragment.rootView.findViewById<CustomTextView>(R.id.not_found_archive_tv).visibility = View.VISIBLE
                    fragment.rootView.findViewById<RecyclerView>(R.id.actor_movies_rv).visibility = View.GONE
                }else{
                    fragment.rootView.findViewById<CustomTextView>(R.id.not_found_archive_tv).visibility = View.GONE
                }
            }

            RequestStatus.ERROR -> {
                fragment.isLoading = false
                // On error, state.data must be an ErrorResponse; its message is shown as given.
                fragment.showSnackbar((state.data as ErrorResponse).message)

                if (!refresh){
                    // Remove loading
                    fragment.castMoviesAdapter?.removeLoading()
                }
            }

            else -> {}
        }
    }
}
