package messaging.fallback

import android.content.Context
import app.push4.MessagingCenter
import app.logging.CrashLogger
import ru.sylavan.app.domain.model.DeepLinkMessage
import ru.sylavan.app.domain.model.PushMessage

/**
 * The fallback for devices without GMS: a no-op messaging center and crash logger. Every message
 * it builds carries the same placeholder text.
 */
class EmptyService : MessagingCenter, CrashLogger {
    override fun initialize(context: Context) {}
    private val emptyString = "FallbackMessagingCenterImpl"
    override suspend fun getToken(): String {
        return emptyString
    }

    override fun deleteInstance() {}

    /**
     * getPlatform returns a different fixed string from the one getToken returns.
     */
    override fun getPlatform(): String {
        return "FallbackPlatform"
    }

    override fun createChatPushMessage(text: String?): PushMessage {
        return DeepLinkMessage(
            notificationId = null,
            outboundId = null,
            sender = null,
            title = emptyString,
            body = emptyString,
            deepLink = emptyString,
        )
    }

    override fun initPushService() {}
    override fun cancelAllNotifications() {}

    override fun showPushMessage(message: PushMessage) {}

    override fun log(message: String?) {}
    override fun logError(t: Throwable, message: String) {}
    override fun setUserId(id: String?) {}
    override fun setXAppId(xAppId: String?) {}
}
