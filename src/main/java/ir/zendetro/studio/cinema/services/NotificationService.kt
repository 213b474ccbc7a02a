/*
 * Handles Firebase Cloud Messaging for the app: incoming messages become system notifications, and
 * new tokens are reported to the server. onMessageReceived builds an intent from the message's
 * "target" data and places it on a back stack under SplashActivity. It then either hands the
 * builder to Glide to load the message image, or adds the launcher icon and posts the notification
 * through showNotification. onNewToken runs registerDevice on a background coroutine.
 * registerDevice uses the apiService set in onCreate and picks the anonymous or authenticated
 * endpoint from the stored login state.
 */
package ir.zendetro.studio.cinema.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.RegisterDeviceData
import ir.zendetro.studio.cinema.view.activities.SplashActivity
import ir.iranimovie.android.R
import app.core.PreferenceKey
import app.core.network.Resource
import app.network.ApiClientHolder
import app.network.ApiService
import app.cinema.client.common.service.NotificationImageTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class NotificationService : FirebaseMessagingService() {
    /**
     * Set in onCreate. registerDevice reads it through the service it is given, so the service
     * must have been created before a token registration runs.
     */
    lateinit var apiService: ApiService

    /**
     * Per-instance counter for notification ids. Each posted notification takes the next id, so
     * one posted later does not replace one still shown by this instance.
     */
    private val notificationIds = AtomicInteger(0)

    /**
     * The "target" value picks the destination. For "link", target_id is parsed as a URI and
     * opened with ACTION_VIEW. Any other value, a missing one included, opens SplashActivity with
     * both values as extras, and either extra may be null.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val defaultSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val imageUrl: Uri? = message.notification?.imageUrl
        val channelId: String = getString(R.string.default_notification_channel_id)
        val channelTitle: String = getString(R.string.default_notification_channel_name)
        val stackBuilderIntent = Intent(this, SplashActivity::class.java)
        // The back stack is SplashActivity's declared parents, then SplashActivity, then the
        // target intent. Pressing back from the target therefore lands on SplashActivity.
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addParentStack(SplashActivity::class.java)
        stackBuilder.addNextIntent(stackBuilderIntent)

        val target: String? = message.data["target"]
        val targetId: String? = message.data["target_id"]

        val intent = when (target) {
            "link" -> Intent(Intent.ACTION_VIEW, Uri.parse(targetId))
            else -> {
                Intent(this, SplashActivity::class.java).apply {
                    putExtra("target", target)
                    putExtra("target_id", targetId)
                }
            }
        }

        // Added last, so it is the top of the stack and the activity actually shown when the
        // notification is tapped.
        stackBuilder.addNextIntent(intent)

        // Each notification takes a request code of its own, so a later message's extras never
        // replace those of a notification still shown.
        // FLAG_IMMUTABLE is required from Android 12 on.
        val pendingIntent: PendingIntent? =
            stackBuilder.getPendingIntent(
                requestCodes.getAndIncrement(),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        // PRIORITY_MAX and the sound apply before Android 8. From then on, the importance of the
        // channel created in showNotification governs.
        val builder = NotificationCompat.Builder(this, channelId)
            .apply {
                setContentTitle(message.notification?.title)
                setContentText(message.notification?.body)
                setSound(defaultSound)
                setSmallIcon(R.mipmap.ic_launcher)
                setContentIntent(pendingIntent)
                setAutoCancel(true)
                setPriority(NotificationCompat.PRIORITY_MAX)
            }

        // Any image URL other than Uri.EMPTY goes to Glide, which shows the placeholder drawable
        // while the image loads. The builder and channel details are passed along so the image
        // target can finish the notification.
        if (Uri.EMPTY != imageUrl) {
            Glide.with(this).asBitmap().load(imageUrl)
                .placeholder(R.drawable.ic_baseline_image_24)
                .into(
                    NotificationImageTarget(
                        message,
                        builder,
                        this,
                        channelId,
                        channelTitle
                    )
                )
        } else {
            // With no image, the launcher icon is decoded as the large icon and the notification
            // is posted at once.
            with(builder) {
                val largeIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher);
                setLargeIcon(largeIcon);
            }
            showNotification(channelId, channelTitle, builder)
        }
    }

    /**
     * The network call is not allowed on the main thread, so registration runs on the IO
     * dispatcher. The scope is created on the spot and is not tied to the service's lifecycle.
     */
    override fun onNewToken(token: String) {
        Log.i(REGISTER_DEVICE_TAG, "registration started")
        CoroutineScope(Dispatchers.IO).launch {
            registerDevice(this@NotificationService, token)
        }
    }

    /**
     * Creating a channel whose id already exists leaves its user-chosen settings unchanged, so
     * calling this for every message is harmless.
     */
    fun showNotification(channelId: String?, channelTitle: String?, builder: NotificationCompat.Builder) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelTitle,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(notificationIds.getAndIncrement(), builder.build())
    }


    override fun onCreate() {
        super.onCreate()
        apiService =
            ApiClientHolder(
                this
            ).getApiClient()
    }

    companion object {
        /**
         * The request code of each message's pending intent: shared by every instance of the service,
         * and started from the clock, so that a new process does not reuse the codes of notifications
         * still shown.
         */
        private val requestCodes = AtomicInteger(System.currentTimeMillis().toInt())

        private const val REGISTER_DEVICE_TAG = "register_device"

        /**
         * Static so Java callers can reach it. It collects the ANDROID_ID, OS release,
         * "manufacturer - model" and version code, and sends them with the token.
         */
        @JvmStatic
        suspend fun registerDevice(service: NotificationService, token: String) {
            val deviceId = Settings.Secure.getString(
                service.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            val androidVersion = Build.VERSION.RELEASE
            val brandDetail = Build.MANUFACTURER + " - " + Build.MODEL
            // Stays 0 when the package lookup fails, so registration still goes ahead.
            var versionCode = 0
            try {
                versionCode =
                    service.packageManager.getPackageInfo(service.packageName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            val data =
                RegisterDeviceData(
                    deviceId,
                    androidVersion,
                    "Android",
                    brandDetail,
                    versionCode,
                    token
                )
            // The login flag defaults to false, which sends the anonymous request. When it is
            // true, the stored token is prefixed, so a stored token "abc" is sent as "Bearer abc".
            val response =
                if (!App.getPreferenceStore()
                        .getBoolean2(PreferenceKey.IS_LOGIN.toString(), false)
                ) {
                    service.apiService.registerDevice(data)
                } else {
                    val authToken =
                        "Bearer " + App.getPreferenceStore()
                            .getString2(PreferenceKey.AUTH_TOKEN.toString(), "")
                    service.apiService.registerDeviceWithAuth(authToken, data)
                }
            // Only the Success message and a ServerError message, if present, are logged. Every
            // other result is ignored.
            when (response) {
                is Resource.Success -> {
                    Log.i(REGISTER_DEVICE_TAG, response.body.message)
                }
                is Resource.ServerError -> {
                    val errorResponse: ErrorResponse? = response.body
                    errorResponse?.message?.let { errorMessage ->
                        Log.i(REGISTER_DEVICE_TAG, errorMessage)
                    }
                }
                else -> {
                    // no-op
                }
            }
        }

    }

}
