/*
 * Animation listener that reacts only to the end of an animation, by invoking the optional
 * ActionCallback. Start and repeat events are ignored.
 */
package app.cinema.mobile.core.animation

import android.view.animation.Animation
import app.cinema.client.core.callbacks.ActionCallback

/**
 * Runs the callback, if any, when the animation ends.
 */
class AnimationEndListener(private val callback: ActionCallback?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // A null callback turns the end event into a no-op.
        callback?.onAction()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
