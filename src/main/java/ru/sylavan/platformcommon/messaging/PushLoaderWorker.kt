/*
 * Runs as a WorkManager coroutine job that turns push fields from its input data into a typed
 * message and shows a big-style notification for it. doWork reads the fields and picks
 * DeepLinkMessage, WebUrlMessage or SimpleMessage. It builds a pending intent from that message
 * and passes it, with the url as the image address and a freshly built HTTP client, to
 * showBigStyleNotification. getForegroundInfo supplies a short-lived high-priority loader
 * notification for when the work runs in the foreground. Both entry points register the loader
 * channel before notifying.
 */
package ru.sylavan.platformcommon.messaging

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import clientsetup.ClientBuilderSetup
import okhttp3.OkHttpClient
import app.push4.PushIntentFactory
import app.push4.TrafficStatsInterceptor
import app.push4.showBigStyleNotification
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.DeepLinkMessage
import ru.sylavan.app.domain.model.SimpleMessage
import ru.sylavan.app.domain.model.WebUrlMessage
import java.util.concurrent.TimeUnit

class PushLoaderWorker(
    private val ctx: Context, workerParameters: WorkerParameters,
) : CoroutineWorker(ctx, workerParameters) {

    /**
     * The id is uptime milliseconds truncated to Int, so successive calls normally get different
     * ids.
     */
    @SuppressLint("SuspiciousIndentation")
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val foregroundInfoNotificatonId = SystemClock.uptimeMillis().toInt()
        val foregroundPushLoaderTitle = ctx.getString(R.string.worker_foreground_push_loader_title)
        val foregroundPushLoaderContent = ctx.getString(R.string.worker_foreground_push_loader_content)

        // The channel must exist before the builder below posts to "notificationLoaderChannelId".
        // Creating a channel that already exists only updates its name and description.
        createNotificationChannel2(context = ctx)

        val builder =
            NotificationCompat.Builder(ctx, "notificationLoaderChannelId")
        // The loader notification cancels itself after 5000 ms, and its high priority matches the
        // channel's IMPORTANCE_HIGH.
        builder
            .setSmallIcon(R.drawable.ic_push_notification)
            .setColor(ContextCompat.getColor(ctx, R.color.colorPrimaryCommon))
            .setContentTitle(foregroundPushLoaderTitle)
            .setContentText(foregroundPushLoaderContent)
            .setTimeoutAfter(5000)
            .setStyle(NotificationCompat.BigTextStyle().bigText(foregroundPushLoaderContent))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setOngoing(true)
        val notification = builder.build()

        return ForegroundInfo(foregroundInfoNotificatonId, notification)
    }

    /**
     * The whole body runs on Dispatchers.IO, where the HTTP client passed to
     * showBigStyleNotification can block. Every path that finishes returns Result.success(), and
     * exceptions are not caught here.
     */
    override suspend fun doWork(): androidx.work.ListenableWorker.Result = withContext(Dispatchers.IO) {
        // url serves only as the image address below. The ids and sender stay nullable and pass
        // into the message unchanged.
        val url = inputData.getString("url")

        val notificationId = inputData.getString("notificationId")
        val outboundId = inputData.getString("outboundId")
        val sender = inputData.getString("sender")
        val title = inputData.getString("title") ?: ""
        val body = inputData.getString("body") ?: ""
        val deeplink = inputData.getString("deeplink")
        val webUrl = inputData.getString("web_url")

        // A non-blank deeplink wins over web_url, and a blank value counts as absent. With neither
        // present, a SimpleMessage is built. A missing title or body becomes "".
        val message = when {
            (deeplink != null && !deeplink.isBlank()) || (webUrl != null && !webUrl.isBlank()) -> {
                // For example, a deeplink of " " with web_url set passes the outer check only
                // through web_url, so this repeated test fails and a WebUrlMessage is built.
                if (deeplink != null && !deeplink.isBlank()) {
                    DeepLinkMessage(
                        notificationId = notificationId,
                        outboundId = outboundId,
                        sender = sender,
                        title = title,
                        body = body,
                        deepLink = deeplink
                    )
                } else {
                    // In this branch webUrl is already non-null and non-blank, so the "" fallback
                    // never applies.
                    WebUrlMessage(
                        notificationId = notificationId,
                        outboundId = outboundId,
                        sender = sender,
                        title = title,
                        body = body,
                        webUrl = webUrl ?: ""
                    )
                }
            }
            else -> {
                SimpleMessage(
                    notificationId = notificationId,
                    outboundId = outboundId,
                    sender = sender,
                    title = title,
                    body = body
                )
            }
        }

        createNotificationChannel2(context = ctx)
        val pendingIntent = PushIntentFactory.buildPendingIntent(ctx, message)
        // context and pendingIntent1 are plain aliases, so showBigStyleNotification receives ctx
        // in both of its context positions.
        val context = ctx
        val pendingIntent1 = pendingIntent
        // A missing url is passed on as an empty string rather than null.
        val bigImgUrl = url?: ""

        // Each run builds a new client with 20 s connect, 30 s read and 20 s write timeouts.
        // TrafficStatsInterceptor is added before ClientBuilderSetup.configure runs.
        showBigStyleNotification(
            message,
            ctx,
            pendingIntent1,
            bigImgUrl,
            context,
            OkHttpClient.Builder()
                .addInterceptor(TrafficStatsInterceptor())
                .also { ClientBuilderSetup.configure(it) }
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build()
        )

        Result.success()
    }

    companion object {
        /**
         * Registers "notificationLoaderChannelId" with high importance and badges enabled. This id
         * must match the one in getForegroundInfo, or that notification would post to an
         * unregistered channel.
         */
        fun createNotificationChannel2(context: Context) {
            val CHANNEL_ID = "notificationLoaderChannelId"
            val CHANNEL_NAME = "Загрузка данных пушей"
            val CHANNEL_DESCRIPTION = "Загрузка данных пушей"

            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
            channel.description = CHANNEL_DESCRIPTION
            channel.setShowBadge(true)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
