package app.push4

import android.content.Context
import ru.sylavan.app.domain.model.PushMessage

/**
 * Messaging contract the app uses; the router behind it picks the GMS or the fallback center.
 */
interface MessagingService {
    fun initialize(context: Context)
    suspend fun getToken(): String
    fun deleteInstance()
    fun getPlatform(): String
    fun createChatPushMessage(text: String?): PushMessage
    fun cancelAllNotifications()
    fun initPushService()
    fun showPushMessage(message: PushMessage)
}
