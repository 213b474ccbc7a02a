package app.cinema.client.core.gesture

import android.view.ScaleGestureDetector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Pinch on the player: spreading the fingers fills the screen (zoom), pinching fits the video.
 */
class PlayerScaleGestureListener(private val playerView: PlayerView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        playerView.resizeMode = if (detector.scaleFactor > 1f) {
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        } else {
            AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
        return true
    }
}
