/*
 * Handles taps on a movie's favorite button. For a logged-in user it swaps the button for a
 * progress bar and asks the view model to change the favorite state, and a MovieDataObserver
 * receives the result. Anyone else gets the login prompt.
 */
package app.cinema.listeners2

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageButton
import android.widget.ProgressBar
import app.cinema.view.nav.LocaleActivity
import app.core.PreferenceKey
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment
import ir.iranimovie.android.R

class FavoriteClickListener(private val fragment: MovieDetailFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
            fragment.rootView.findViewById<ProgressBar>(R.id.fav_pb).visibility = VISIBLE
            fragment.rootView.findViewById<ImageButton>(R.id.fav_btn).visibility = GONE
            val viewModel = fragment.viewModel
            // movie must be set before the tap, because !! throws NullPointerException on null.
            val postId = fragment.movie!!.id
            // The view model launches the request itself and returns the LiveData it fills.
            val favState = viewModel.modifyFavState(postId)
            // Tying the observer to viewLifecycleOwner stops delivery once the fragment's view is
            // destroyed.
            favState.observe(fragment.viewLifecycleOwner,
                MovieDataObserver(
                    fragment
                )
            )
        } else {
            val activity = fragment.requireActivity() as LocaleActivity
            activity.showLoginPrompt()
        }
    }
}
