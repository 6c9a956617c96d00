/*
 * Turns a push message into a PendingIntent that opens the activity named by
 * PushHandler.activityClassName. The message's optional ids and sender become extras, and its
 * subtype decides one extra link field. The system hands this intent back when the notification is
 * tapped.
 */
package app.push4

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import ru.sylavan.app.domain.model.DeepLinkMessage
import ru.sylavan.app.domain.model.PushMessage
import ru.sylavan.app.domain.model.SimpleMessage
import ru.sylavan.app.domain.model.WebUrlMessage

internal object PushIntentFactory {
    /**
     * Builds the tap intent: DeepLinkMessage adds a "deeplink" extra, WebUrlMessage a "url" extra,
     * SimpleMessage neither.
     */
    fun buildPendingIntent(context: Context, pushMessage: PushMessage): PendingIntent {
        // Each branch assigns both vals exactly once, so a new PushMessage subtype needs its own
        // branch here.
        val dataKey: String?
        val dataValue: String?


        when (pushMessage) {
            is DeepLinkMessage -> {
                dataKey = "deeplink"
                dataValue = pushMessage.deepLink
            }

            is WebUrlMessage -> {
                dataKey = "url"
                dataValue = pushMessage.webUrl
            }

            is SimpleMessage -> {
                dataKey = null
                dataValue = null
            }
        }

        // data
        val data = if (dataKey == null) null else Pair(dataKey, dataValue)

        // uniqueKey
        val uniqueKey = SystemClock.uptimeMillis().toString()

        // cls ( activity: AppActivity::class.java )
        val cls: String = PushHandler.activityClassName

        val intent = Intent().setClassName(context, cls).apply {
            flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

            // PendingIntents are matched by action but not by extras. With request code 0 and
            // FLAG_UPDATE_CURRENT, a shared action would let the newest push overwrite an older
            // notification's extras.
            action = uniqueKey

            putExtra("globus.intent.action.key", context.packageName + ".intent.action.FROM_PUSH")

            // Null fields are skipped, not stored as null extras.
            pushMessage.notificationId
                ?.let { putExtra("notification_id", it) }
            pushMessage.outboundId
                ?.let { putExtra("outbound_id", it) }
            pushMessage.sender
                ?.let { putExtra("sender", it) }

            data
                ?.let { (key, value) -> putExtra(key, value) }

        }

        val requestCode = 0
        // From API 31 a PendingIntent needs an explicit mutability flag, so FLAG_IMMUTABLE is
        // added only there.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT

        return PendingIntent.getActivity(context, requestCode, intent, flags)
    }
}
