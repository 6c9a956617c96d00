/*
 * Receives Firebase Cloud Messaging callbacks and flattens each message's notification and data
 * fields into a RemoteMessageWrapper. It forwards that wrapper, along with new tokens, to the
 * PushHandler bound under the "GMS_PUSH_HANDLER" qualifier.
 */
package ru.sylavan.platformgms.messaging

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import app.push4.PushHandler
import app.push4.RemoteMessageWrapper
import ru.sylavan.app.R
import kotlin.coroutines.CoroutineContext

class GmsMessagingService : FirebaseMessagingService(), CoroutineScope, KoinComponent {
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onMessageReceived(message: RemoteMessage) {
        // The title falls back from the notification payload to data["title"] and then to the
        // globus string resource. The body falls back the same way but ends at "".
        val defaultTitle = this.getString(R.string.globus)

        val messageTitle = message.notification?.title
            ?: message.data["title"]
            ?: defaultTitle

        val messageBody = message.notification?.body
            ?: message.data["body"]
            ?: ""
        // The remaining fields come only from data, under snake_case keys, and stay null when
        // absent.
        val url = message.data["url"]
        val deeplink = message.data["deeplink"]
        val notificationId = message.data["notification_id"]
        val outboundId = message.data["outbound_id"]
        val sender = message.data["sender"]
        val imgUrl = message.data["img_url"]

        pushHandlerLazy.value.onMessageReceived(
            this,
            RemoteMessageWrapper(
                title = messageTitle,
                body = messageBody,
                url = url,
                deeplink = deeplink,
                notificationId = notificationId,
                outboundId = outboundId,
                sender = sender,
                imgUrl = imgUrl // Изображение здесь
            )
        )
    }

    override fun onNewToken(newToken: String) = pushHandlerLazy.value.onNewToken(newToken)

    /**
     * Koin resolves the handler on the first access to value, and SYNCHRONIZED makes concurrent
     * first calls resolve it only once. The property is set at construction, before any callback
     * runs.
     */
    private val pushHandlerLazy =
        inject<PushHandler>(named("GMS_PUSH_HANDLER"), LazyThreadSafetyMode.SYNCHRONIZED)
}
