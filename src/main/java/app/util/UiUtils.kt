@file:JvmName("UiUtils")

package app.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.cinema.client.core.callbacks.ActionCallback
import app.cinema.mobile.core.animation.AnimationEndListener
import app.core.StatusType
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import ir.iranimovie.android.R

/**
 * UI helpers shared by activities, fragments and adapters. Java calls them as static methods of
 * UiUtils, with the receiver as first argument and every argument written out.
 */

// Lines shown by the story and description views while collapsed (their android:maxLines).
private const val COLLAPSED_LINES = 4

// Duration of the expand and collapse animations
private const val TOGGLE_DURATION = 200L

// Background colour of a message of the given type
private fun statusColor(type: StatusType): Int = when (type) {
    StatusType.SUCCESS -> R.color.green_A700
    StatusType.ERROR -> R.color.red_A700
    else -> R.color.colorPrimary
}

/**
 * Shows the message in a snackbar coloured by its type. With cancelable, the snackbar gets a
 * button labelled btnText that runs callback.
 */
fun Activity.showMessage(
    message: String?,
    duration: Int = Snackbar.LENGTH_SHORT,
    type: StatusType = StatusType.INFO,
    cancelable: Boolean = false,
    btnText: String = "",
    callback: (() -> Unit)? = null
) {
    val snackbar = Snackbar.make(findViewById(android.R.id.content), message.orEmpty(), duration)
    snackbar.view.setBackgroundColor(ContextCompat.getColor(this, statusColor(type)))
    if (cancelable) {
        snackbar.setAction(btnText) { callback?.invoke() }
    }
    snackbar.show()
}

/**
 * Shows the message as a toast, so it stays visible when the activity finishes right after.
 */
fun Activity.showToast(
    message: String?,
    duration: Int = Toast.LENGTH_SHORT,
    type: StatusType = StatusType.INFO
) {
    val toast = Toast.makeText(this, message, duration)
    // Text toasts have no view from API 30 on; there the toast keeps the system style.
    toast.view?.background?.setTint(ContextCompat.getColor(this, statusColor(type)))
    toast.show()
}

/**
 * Loads the image at url with Glide. The placeholder shows while loading, and stays when url is
 * null or the load fails.
 */
fun ImageView.loadImage(
    context: Context,
    url: String? = null,
    placeholder: Int = R.drawable.placeholder_bg
) {
    Glide.with(context).load(url).placeholder(placeholder).into(this)
}

/*
 * The Java calls written in the default-mask form: a set bit i of mask means that argument i after
 * the receiver takes its default from the declarations above.
 */
fun showMessage(activity: Activity, message: String?, duration: Int, type: StatusType?, cancelable: Boolean,
                btnText: String?, callback: (() -> Unit)?, mask: Int) =
    activity.showMessage(
        message, if (mask and 2 != 0) Snackbar.LENGTH_SHORT else duration, if (mask and 4 != 0) StatusType.INFO else type!!,
        if (mask and 8 != 0) false else cancelable, if (mask and 16 != 0) "" else btnText!!, if (mask and 32 != 0) null else callback
    )

fun showSnackbar(activity: Activity, message: String?, duration: Int, type: StatusType?, cancelable: Boolean,
                 btnText: String?, callback: (() -> Unit)?, mask: Int) =
    showMessage(activity, message, duration, type, cancelable, btnText, callback, mask)

fun showToast(activity: Activity, message: String?, duration: Int, type: StatusType?, cancelable: Boolean,
              btnText: String?, callback: (() -> Unit)?, mask: Int) =
    activity.showToast(message, if (mask and 2 != 0) Toast.LENGTH_SHORT else duration, if (mask and 4 != 0) StatusType.INFO else type!!)

fun loadImage(view: ImageView, context: Context, url: String?, placeholder: Int, mask: Int) =
    view.loadImage(context, if (mask and 2 != 0) null else url, if (mask and 4 != 0) R.drawable.placeholder_bg else placeholder)

// Runs the edit steps of action on an editor and applies them. The result of action is ignored,
// so the Java edit steps (StringEditorAction, BooleanEditorAction) fit as they are.
fun SharedPreferences.editPreferences(action: (SharedPreferences.Editor) -> Any?) {
    edit().also { action(it) }.apply()
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Switches the text between collapsed and full length. Returns true when it is now collapsed.
 */
fun TextView.toggleExpand(): Boolean {
    val collapse = maxLines == Int.MAX_VALUE
    maxLines = if (collapse) COLLAPSED_LINES else Int.MAX_VALUE
    return collapse
}

/**
 * Makes the view visible and returns the animation that grows it from nothing to its full height;
 * the caller starts it.
 */
fun View.expandView(): Animation {
    val parentWidth = (parent as View).width
    measure(
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetHeight = measuredHeight
    val view = this
    // Height 1, not 0: some layouts skip views of height 0.
    layoutParams.height = 1
    visibility = View.VISIBLE
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            view.layoutParams.height = if (interpolatedTime == 1f) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                (targetHeight * interpolatedTime).toInt()
            }
            view.requestLayout()
        }

        override fun willChangeBounds(): Boolean = true
    }
    animation.duration = TOGGLE_DURATION
    return animation
}

/**
 * Shrinks the view to nothing, hides it (GONE) and then runs callback.
 */
fun View.collapseView(callback: ActionCallback?) {
    val initialHeight = measuredHeight
    val view = this
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            if (interpolatedTime == 1f) {
                view.visibility = View.GONE
            } else {
                view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                view.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean = true
    }
    animation.duration = TOGGLE_DURATION
    animation.setAnimationListener(AnimationEndListener(callback))
    startAnimation(animation)
}
