package messaging.fallback

import android.content.Context
import app.push4.MessagingCenter
import ru.sylavan.app.domain.model.PushMessage
import messaging.model.RemoteMessage
import messaging.platform.MessagingPlatform

/**
 * A no-op messaging center: lifecycle calls do nothing, and every parsed message carries the same
 * placeholder text in all fields.
 */
class EmptyService : MessagingCenter, MessagingPlatform {
    override fun initialize(context: Context) {}
    private val emptyString = "FallbackMessagingCenterImpl"
    override suspend fun requestToken(): String {
        return emptyString
    }

    override fun clearToken() {}

    /**
     * getToken returns a different fixed string from the one requestToken returns.
     */
    override fun getToken(): String {
        return "FallbackPlatform"
    }

    override fun parseMessage(string: String): RemoteMessage {
        return RemoteMessage(
            moduleNameKey = emptyString,
            methodNameKey = emptyString,
            modulePropertiesKey = emptyString,
            title = emptyString,
            deeplink = emptyString,
            webLink = emptyString,
            fullNotificationData = emptyString,
        )
    }

    override fun subscribe() {}
    override fun unsubscribe() {}

    override fun showMessage(message: PushMessage) {}
}
