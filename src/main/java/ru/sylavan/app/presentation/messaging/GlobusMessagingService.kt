/*
 * Firebase messaging service that passes each incoming push message to PushMessageHandler. It also
 * sends every new token to the server, along with whether deep links are supported. The
 * companion's createNotificationChannel needs only a Context, not the service instance, and
 * registers a high-importance default channel.
 */
package ru.sylavan.app.presentation.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import ru.sylavan.app.R
import ru.sylavan.app.domain.PushTokenInteractor
import app.push3.PushMessageHandler
import app.deeplink.isDeepLinkSupported

class GlobusMessagingService : FirebaseMessagingService() {

    private val pushTokenInteractor: PushTokenInteractor by inject()

    override fun onMessageReceived(msg: RemoteMessage) {
        PushMessageHandler.handleMessage(msg, this)
    }

    override fun onNewToken(token: String) {
        // runBlocking holds the calling thread until sendPushTokenToServer finishes, so onNewToken
        // returns only after the upload completes or throws.
        runBlocking {
            pushTokenInteractor.sendPushTokenToServer(
                this@GlobusMessagingService.isDeepLinkSupported(),
                token
            )
        }
    }

    companion object {

        fun createNotificationChannel(context: Context) {
            // Notification channels exist only from API 26, so older versions return without doing
            // anything.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return
            }
            val channelName = context.getString(R.string.notification_channel_name)
            val description = context.getString(R.string.notification_channel_description)
            // If a channel with this id already exists, Android only updates its name and
            // description, so a user's change to importance is kept.
            val channel = NotificationChannel(
                "ru.sylavan.app.default.notification.channel",
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = description
            channel.setShowBadge(true)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
