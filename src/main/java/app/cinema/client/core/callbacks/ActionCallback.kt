package app.cinema.client.core.callbacks

/**
 * Work to run once an animation has finished (show or hide the keyboard).
 */
interface ActionCallback {
    fun onAction()
}
