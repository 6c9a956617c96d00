/*
 * Posts a high-priority push notification whose large icon and expanded picture come from an image
 * URL. showBigStyleNotification prepares the builder, then waits while handleImage loads the image
 * with Coil and attaches a BigPictureStyle to that same builder, and only then posts it. On API 34
 * and up, a GIF URL is also downloaded with OkHttp into the external cache and shown through a
 * FileProvider URI. A failed image load leaves the builder untouched, so the plain text
 * notification is still posted.
 */
package app.push4

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import coil.Coil
import coil.request.ImageRequest
import java.io.File
import java.net.URI
import java.net.URL
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.PushMessage

internal suspend fun showBigStyleNotification(
    message: PushMessage,
    context: Context,
    pendingIntent: PendingIntent?,
    imageUrl: String,
    appContext: Context,

    client: OkHttpClient,

    ) {
    // On API 26 and up this channel must already exist, or the system drops the notification.
    val builderPrepared = NotificationCompat
        .Builder(context, "notificationLoaderChannelId")
        .apply {
            setSmallIcon(R.drawable.ic_push_notification)
            color = ContextCompat.getColor(context, R.color.colorPrimaryCommon)
            setContentTitle(message.title)
            setContentText(message.body)
            priority = NotificationCompat.PRIORITY_HIGH
            setContentIntent(pendingIntent)
            setAutoCancel(true)
        }
    // toInt keeps the low 32 bits, so 5000000000 ms becomes 705032704.
    val notificationId = SystemClock.uptimeMillis().toInt()

    handleImage(builderPrepared, imageUrl, appContext, client)


    val notificationManagerCompat: NotificationManagerCompat = NotificationManagerCompat.from(context)
    notificationManagerCompat.notify(notificationId, builderPrepared.build())
}

internal suspend fun handleImage(
    builder: NotificationCompat.Builder,
    imageUrl: String,
    appContext: Context,

    client: OkHttpClient,

    ) {


    val banner = try {
        val request = ImageRequest.Builder(appContext)
            .data(imageUrl)
            .build()
        // A failed load yields a null drawable and a non-bitmap drawable fails the cast; both
        // throw and end here without an image.
        val result = Coil.imageLoader(appContext).execute(request)
        (result.drawable as BitmapDrawable).bitmap
    } catch (_: Exception) {
        return
    }

    if (banner == null) return

    builder
        .setLargeIcon(banner)

    NotificationCompat
        .BigPictureStyle()
        .apply<NotificationCompat.BigPictureStyle> {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // A URL that URI cannot parse or convert becomes null, which the next call treats
                // like a non-GIF.
                val uri = saveTempAnimatedImage(runCatching { URI(imageUrl).toURL() }.getOrNull(), appContext, client)
                if (uri != null) {
                    bigPicture(Icon.createWithContentUri(uri))
                } else {
                    bigPicture(banner)
                }
            } else {
                bigPicture(banner)
            }

            // Passing null hides the large icon while the notification is expanded.
            bigLargeIcon(null as Bitmap?)
        }
        .let(builder::setStyle)
}

// Downloads a GIF into the external cache after deleting cached GIFs older than two days.
internal suspend fun saveTempAnimatedImage(
    url: URL?,
    context: Context,
    client: OkHttpClient,
): Uri? = withContext(Dispatchers.IO) {
    // Only the path is checked, so "/a/b.gif?x=1" passes while "/a/b.GIF" does not.
    if (url == null || !url.path.endsWith("gif")) return@withContext null

    val currentDate = LocalDateTime.now().minusDays(2)
    context.externalCacheDir
        ?.listFiles()
        ?.filter {
            it.absolutePath.endsWith("_animated_notification.gif") &&
                currentDate.isAfter(
                    LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(it.lastModified()),
                        ZoneId.systemDefault()
                    )
                )
        }
        ?.forEach { it.delete() }

    val file = File(
        context.externalCacheDir,
        "${System.currentTimeMillis()}_animated_notification.gif"
    )
    try {
        // execute() blocks the thread, which the Dispatchers.IO context allows.
        client
            .newCall(Request.Builder().url(url).build())
            .execute()
            .run { file.writeBytes(body!!.bytes()); close(); }
    } catch (_: Exception) {}

    // Throws IllegalArgumentException unless a FileProvider with this authority covers the
    // external cache path.
    FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
}
