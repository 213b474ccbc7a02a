package app.helpers

import android.animation.AnimatorListenerAdapter

/**
 * Listener of the checkout button's slide-in animation; it needs no callbacks.
 */
class ButtonAnimatorListener : AnimatorListenerAdapter()
