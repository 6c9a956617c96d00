/*
 * Implements MessagingCenter on top of Firebase. It initializes FirebaseApp, fetches the device's
 * push token, deletes its Firebase installation, builds chat pushes from string resources, and
 * decides whether an incoming push gets a system notification. initPushService creates the
 * notification channel and then requests the token, whose result reaches TokenCompleteListener
 * asynchronously. showPushMessage passes a message to the injected PushHandler only while the
 * process is neither foreground nor visible.
 */
package app.push3

import android.app.ActivityManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import app.push4.ApplicationCallbacks
import app.push4.MessagingCenter
import app.push4.PushHandler
import eb.TokenCompleteListener
import ru.sylavan.app.domain.model.PushMessage
import ru.sylavan.app.domain.model.DeepLinkMessage
import kotlinx.coroutines.tasks.await
import ru.sylavan.app.R

/**
 * Обработчик push'ей и токена
 *
 */
class GmsMessagingCenterImpl(
    private val context: Context,
    private val notificationChannelService: ApplicationCallbacks,
    private val pushHandler: PushHandler,
) : MessagingCenter {

    override fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }

    /**
     * Suspends until the Firebase token task finishes; if the task fails, await throws, so the
     * caller gets the exception rather than a token.
     */
    override suspend fun getToken(): String {
        val task = FirebaseMessaging.getInstance().token
        val token = task.await()
        println("GmsMessagingCenterImpl getToken")
        return token
    }

    /**
     * Deletes the Firebase installation of this app.
     */
    override fun deleteInstance() {
        FirebaseInstallations.getInstance().delete()
        println("GmsMessagingCenterImpl deleteInstance")
    }

    override fun getPlatform(): String {
        println("GmsMessagingCenterImpl getPlatform")
        return "android"
    }

    /**
     * Если текста нет, подставляется стандартная строка.
     */
    override fun createChatPushMessage(text: String?): PushMessage {
        // Chat pushes carry no ids or sender and always point at the chat deep link.
        val pushMessage = DeepLinkMessage(
            notificationId = null,
            outboundId = null,
            sender = null,
            title = context.getString(R.string.chat_push_title),
            body = text ?: context.getString(R.string.chat_file_push_text),
            deepLink = "exampleapp://chat",
        )
        println("GmsMessagingCenterImpl createChatPushMessage")
        return pushMessage
    }

    override fun cancelAllNotifications() {
        NotificationManagerCompat.from(context).cancelAll()
        println("GmsMessagingCenterImpl cancelAllNotifications")
    }

    override fun initPushService() {
        // Creates the channel first and then requests the token; this method does not wait for the
        // token, because the result is delivered later to TokenCompleteListener.
        notificationChannelService.createChannel()
        println("GmsMessagingCenterImpl createNotificationChanel")
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompleteListener())
        println("GmsMessagingCenterImpl initPushService")
    }

    override fun showPushMessage(message: PushMessage) {
        // getMyMemoryState fills this empty info object with the current process's state,
        // including the importance checked below.
        val appProcesses = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(appProcesses)
        // While the app is foreground or visible, nothing is shown here; only a background process
        // gets a system notification.
        when (appProcesses.importance) {
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND,
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE -> {
            }
            else -> pushHandler.showMessage(context, message)
        }
        println("GmsMessagingCenterImpl showPushMessage")
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
