package app.cinema.mobile.common.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.FrameLayout

/**
 * End of the search frame's circular reveal: a hiding reveal leaves the frame INVISIBLE. Showing
 * is done by the caller before the animation starts.
 */
class SearchRevealListener(private val becomeVisible: Boolean, private val layout: FrameLayout) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        if (!becomeVisible) {
            layout.visibility = View.INVISIBLE
        }
    }
}
