package app.push4

import android.content.Context
import ru.sylavan.app.domain.model.PushMessage

/**
 * One push provider (GMS or the fallback) behind the messaging router.
 */
interface MessagingCenter {
    fun initialize(context: Context)
    suspend fun getToken(): String
    fun deleteInstance()
    fun getPlatform(): String
    fun createChatPushMessage(text: String?): PushMessage
    fun cancelAllNotifications()
    fun initPushService()
    fun showPushMessage(message: PushMessage)
}
