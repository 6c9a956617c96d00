package app.push4

import android.content.Context

/**
 * Push provider facade used by the app; getToken may return null.
 */
interface MessagingCenter {
    fun initialize(context: Context)
    suspend fun requestToken(): Any?
    fun clearToken()
    fun getToken(): String?
    fun parseMessage(data: String): RemoteMessage
    fun subscribe()
    fun unsubscribe()
    fun showMessage(pushMessage: PushMessage)
}
