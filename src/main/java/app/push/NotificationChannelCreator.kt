/*
 * Registers one notification channel under the given channel id, with high importance and badges
 * shown, taking its user-visible name and description from string resources.
 */
package app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import app.push4.ApplicationCallbacks
import ru.sylavan.app.R

class NotificationChannelCreator(private val context: Context, private val channelId: String) : ApplicationCallbacks {
    override fun createChannel() {
        val name = context.getString(R.string.notification_channel_name)
        val descriptionText = context.getString(R.string.notification_channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, name, importance).apply {
            description = descriptionText
            setShowBadge(true)
        }
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Calling this again with the same id creates no second channel; Android keeps the
        // existing one and its user-chosen importance.
        notificationManager.createNotificationChannel(channel)
    }
}
