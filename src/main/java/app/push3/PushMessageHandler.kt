/*
 * Turns incoming Firebase pushes into one of three PushMessage kinds and posts them as
 * notifications. onMessageReceived drops a push while no user is logged in, reports its status
 * through markPushStatusFunc, and then either posts it at once or, if an image URL is present,
 * queues a PushLoaderWorker that needs network. The companion's handleMessage reads a raw
 * RemoteMessage and hands the result to the PushHandler registered in Koin as GMS_PUSH_HANDLER.
 * Login state, status reporting and token upload are supplied as functions.
 */
package app.push3

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import app.push4.PushHandler
import app.push4.PushIntentFactory
import app.push4.RemoteMessageWrapper
import ru.sylavan.app.domain.model.DeepLinkMessage
import ru.sylavan.app.domain.model.PushMessage
import ru.sylavan.app.domain.model.SimpleMessage
import ru.sylavan.app.domain.model.WebUrlMessage
import ru.sylavan.app.R
import ru.sylavan.platformcommon.messaging.PushLoaderWorker
import ru.sylavan.platformgms.messaging.GmsMessagingService

/**
 * Every notification this instance posts uses the channel id given here.
 */
class PushMessageHandler(
    private val DEFAULT_NOTIFICATION_CHANNEL_ID: String,
    ACTION_PUSH: String,
    private val isUserLoggedInFunc: () -> Boolean,
    private val markPushStatusFunc: (
        notificationId: String,
        outboundId: String?,
        status: String?
    ) -> Unit,
    private val sendPushTokenFunc: () -> Unit,
) : PushHandler {


    /**
     * Ф-я вызывается в момент когда сервис Firebase хочет обновить токен для устройства.
     *
     * После того как токен обновится, отправим его на бэкэнд
     */
    override fun onNewToken(token: String) {
        sendPushTokenFunc.invoke()
    }

    /**
     * Отображение входящих в notication tray
     */
    override fun showMessage(context: Context, pushMessage: PushMessage) {
        val pendingIntent = PushIntentFactory.buildPendingIntent(context, pushMessage)
        showNotification(pushMessage, context, pendingIntent)
    }

    override fun onMessageReceived(service: GmsMessagingService, data: RemoteMessageWrapper) {
        // if user is not logged in, shouldn't show push notification
        if (!isUserLoggedInFunc()) {
            return
        }
        // The local sender holds data.url, which is the web link, and default holds data.deeplink;
        // the message's own sender field is read separately from data.sender.
        val message = data.body
        val title = data.title
        val sender = data.url
        val default = data.deeplink
        val pushMessage: PushMessage =
            if (default.isNullOrBlank().not() || sender.isNullOrBlank().not()) {
                if (default.isNullOrBlank().not()) {
                    // ** it has deeplink
                    DeepLinkMessage(
                        notificationId = data.notificationId,
                        outboundId = data.outboundId,
                        sender = data.sender,
                        title = title,
                        body = message,
                        deepLink = requireNotNull(default)
                    )
                } else {
                    // ** it is has webUrl
                    WebUrlMessage(
                        notificationId = data.notificationId,
                        outboundId = data.outboundId,
                        sender = data.sender,
                        title = title,
                        body = message,
                        webUrl = requireNotNull(sender)
                    )
                }
            } else {
                // if default or sender is not available, the push goes into the
                // 'SimpleMessage' type.
                SimpleMessage(
                    notificationId = data.notificationId,
                    outboundId = data.outboundId,
                    sender = data.sender,
                    title = title,
                    body = message
                )
            }
        // markPushStatusFunc needs a non-null id, so a push without one is reported under this
        // constant; the status argument is the push's sender value.
        val notificationId = data.notificationId ?: "FallbackNotificationId"
        val outboundId = data.outboundId
        val status = data.sender
        markPushStatusFunc(notificationId, outboundId, status)


        // The image URL picks the branch: with one, display is deferred to a worker; without one,
        // the notification is posted right away.
        val url = data.imgUrl

        if (url != null) {
            // Work is unique per id: id "42" gives "42 - push loader", and every push with no id
            // shares "FallbackNotificationId - push loader".
            val workName = "$notificationId - push loader"
            val workManager = WorkManager.getInstance(service)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // Flattens the message kind into two strings for the worker; the first is the deep
            // link and the second is the web URL, each empty when it does not apply.
            val deeplink = when (pushMessage) {
                is DeepLinkMessage -> Pair(pushMessage.deepLink, "")
                is SimpleMessage -> Pair("", "")
                is WebUrlMessage -> Pair("", pushMessage.webUrl)
            }

            // Shadows the wrapper parameter, so from here on data means the worker input;
            // notificationId here is the raw value, possibly null, not the fallback.
            val data: Data = Data.Builder()
                .putString("notificationId", pushMessage.notificationId)
                .putString("outboundId", pushMessage.outboundId)
                .putString("sender", pushMessage.sender)
                .putString("title", pushMessage.title)
                .putString("body", pushMessage.body)
                .putString("deeplink", deeplink.first)
                .putString("web_url", deeplink.second)
                .putString("url", url)
                .build()

            val workRequest = OneTimeWorkRequestBuilder<PushLoaderWorker>()
                .setInputData(data)
                .setConstraints(constraints)
                .addTag("PushLoaderWorkerTag")
                .build()

            // Under KEEP, while work with this name is still pending or running, a later push with
            // the same id is dropped rather than queued.
            workManager.enqueueUniqueWork(
                workName,
                ExistingWorkPolicy.KEEP,
                workRequest
            )
        } else {
            // Without an image, the notification is shown at once, with the service used as the
            // Context.
            val pendingIntent = PushIntentFactory.buildPendingIntent(service, pushMessage)

            showNotification(pushMessage, service, pendingIntent)
        }
    }

    @SuppressLint("MissingPermission")
    fun showNotification(
        message: PushMessage,
        context: Context,
        pendingIntent: PendingIntent,
    ) {
        // BigTextStyle lets the full body show when the notification is expanded; autoCancel
        // removes it once tapped, which fires pendingIntent.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, DEFAULT_NOTIFICATION_CHANNEL_ID).setSmallIcon(R.drawable.ic_push_notification)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimaryCommon))
                .setContentTitle(message.title)
                .setContentText(message.body)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(message.body)
                )
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent).setAutoCancel(true)
        // can't have same notification id
        val notificationId = SystemClock.uptimeMillis().toInt()
        // The id comes from uptime milliseconds cut to Int, so each call normally gets a new id
        // and notifications accumulate instead of replacing earlier ones.
        NotificationManagerCompat.from(context).notify(notificationId, notificationBuilder.build())
    }

    /**
     * Making the companion a KoinComponent lets the static handleMessage resolve dependencies
     * through get().
     */
    companion object : KoinComponent {
        /**
         * Shows a message that reached a messaging service other than GmsMessagingService through the
         * GMS push handler, read and linked as that service and onMessageReceived read theirs.
         */
        fun handleMessage(message: RemoteMessage, context: Context) {
            // Reads the raw data map with snake_case keys instead of going through a
            // RemoteMessageWrapper.
            val notificationId = message.data["notification_id"]
            val outboundId = message.data["outbound_id"]
            val sender = message.data["sender"]
            // The title prefers the notification payload, then the data map, then a string
            // resource; the body falls back to an empty string.
            val title = message.notification?.title ?: message.data["title"] ?: context.getString(R.string.globus)
            val body = message.notification?.body ?: message.data["body"] ?: ""
            val deeplink = message.data["deeplink"]
            val url = message.data["url"]
            // Uses the same precedence as onMessageReceived, but here url is the web link rather
            // than an image address.
            val pushMessage: PushMessage = when {
                !deeplink.isNullOrBlank() -> DeepLinkMessage(notificationId, outboundId, sender, title, body, deeplink)
                !url.isNullOrBlank() -> WebUrlMessage(notificationId, outboundId, sender, title, body, url)
                else -> SimpleMessage(notificationId, outboundId, sender, title, body)
            }
            // Unlike onMessageReceived, this method skips the login check, the status report and
            // image loading, and goes straight to the handler's showMessage.
            get<PushHandler>(named("GMS_PUSH_HANDLER")).showMessage(context, pushMessage)
        }
    }
}
