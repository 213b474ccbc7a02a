package app.cinema.view.nav

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import app.core.StatusType
import app.util.showMessage
import app.cinema.mobile.common.widgets.SearchRevealListener
import ir.zendetro.studio.cinema.model.Post
import ir.zendetro.studio.cinema.view.activities.MainActivity
import ir.iranimovie.android.R

/**
 * Helpers cast requireActivity() to MainActivity or LocaleActivity; any other result throws ClassCastException.
 */
open class NavigationFragment : Fragment() {

    /**
     * Navigates up in the navigation stack.
     * Uses the NavController associated with the current fragment.
     */
    open fun navigateUp() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    // Opens the sliding menu of the main activity
    open fun openSidebar() {
        (requireActivity() as MainActivity).slidingNav.openMenu(true)
    }

    // Fragments that cache their views override this to empty the cache
    open fun clearViewCache() {
    }

    /**
     * Toggles the visibility of the search interface with a circular reveal animation.
     * This function checks the current visibility of the search layout and either shows or hides it
     * based on the current state. The animation provides a smooth transition effect.
     *
     * @return Boolean indicating whether the search interface is now visible (true) or hidden (false).
     */
    open fun toggleSearch(): Boolean {
        val activity = requireActivity() as MainActivity
        val searchLayout = activity.findViewById<FrameLayout>(R.id.search_frame_lyt)
        // Both INVISIBLE and GONE count as hidden, so either state makes this call show the
        // layout.
        val becomeVisible = searchLayout.visibility != View.VISIBLE

        // Calculate the center coordinates and radius for the reveal animation
        val centerX = searchLayout.width / 2
        val centerY = searchLayout.height / 2
        // The full width is used as the radius from the centre. For a 1080x200 frame, the farthest
        // corner is about 549 px away, so a 1080 px radius covers it. It falls short only when the
        // height is more than about 1.73 times the width.
        val maxRadius = searchLayout.width.toFloat()

        // Define the animator based on whether we are showing or hiding the layout
        val revealAnimator: Animator = if (becomeVisible) {
            ViewAnimationUtils.createCircularReveal(searchLayout, centerX, centerY, 0f, maxRadius)
        } else {
            ViewAnimationUtils.createCircularReveal(searchLayout, centerX, centerY, maxRadius, 0f)
        }

        // Set animation properties and add listener
        revealAnimator.duration = 300
        revealAnimator.addListener(SearchRevealListener(becomeVisible, searchLayout))

        // Start the animation
        revealAnimator.start()

        // Immediately set the layout's visibility if it is becoming visible
        if (becomeVisible) {
            activity.findViewById<FrameLayout>(R.id.search_frame_lyt).visibility = View.VISIBLE
        }
        return becomeVisible
    }

    /**
     * Utility function to navigate to the movie detail screen.
     */
    fun navigateToMovieDetail(movie: Post?=null, movieId:String?=null) {
        val bundle = Bundle()
        // movie wins when both are given; with neither, the destination gets an empty bundle.
        if (movie != null){
            bundle.putSerializable("movie", movie)
        }else if(movieId != null){
            bundle.putString("movieId", movieId)
        }
        NavHostFragment.findNavController(this).navigate(R.id.action_global_movieDetailFragment, bundle)
    }

    // Shows a snack message through the hosting activity
    fun showSnackbar(
        message: String?,
        duration: Int = Snackbar.LENGTH_SHORT,
        type: StatusType = StatusType.INFO,
        cancelable: Boolean = false,
        btnText: String = "",
        callback: (() -> Unit)? = null
    ){
        // Cast to LocaleActivity; any other host throws ClassCastException.
        val activity = requireActivity() as LocaleActivity
        activity.showMessage(message, duration, type, cancelable, btnText, callback)
    }
}
