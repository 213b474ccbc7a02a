package app.cinema.client.common.service

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.RemoteMessage
import ir.zendetro.studio.cinema.services.NotificationService

/**
 * Receives the notification's image: it becomes the large icon and the big picture, and the
 * notification is posted. When the image fails, the notification is posted without it.
 */
class NotificationImageTarget(
    private val message: RemoteMessage,
    private val builder: NotificationCompat.Builder,
    private val service: NotificationService,
    private val channelId: String?,
    private val channelTitle: String?
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        builder.setLargeIcon(resource)
        builder.setStyle(
            NotificationCompat.BigPictureStyle()
                .bigPicture(resource)
                .setSummaryText(message.notification?.body)
        )
        service.showNotification(channelId, channelTitle, builder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        service.showNotification(channelId, channelTitle, builder)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
