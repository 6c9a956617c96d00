package app.push4

import android.content.Context

/**
 * Provider-side messaging contract; unlike MessagingCenter, getToken returns a non-null String.
 */
interface MessagingService {
    fun initialize(context: Context)
    suspend fun requestToken(): Any?
    fun clearToken()
    fun getToken(): String
    fun parseMessage(data: String): RemoteMessage
    fun subscribe()
    fun unsubscribe()
    fun handleOpened(remoteMessage: RemoteMessage)
}
