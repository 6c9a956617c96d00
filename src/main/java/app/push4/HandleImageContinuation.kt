package app.push4

import android.content.Context
import androidx.core.app.NotificationCompat
import okhttp3.OkHttpClient

/**
 * A suspended handleImage call, with its arguments kept across the suspension.
 */
internal class HandleImageContinuation(
    private val builder: NotificationCompat.Builder,
    private val imageUrl: String,
    private val appContext: Context,
    private val client: OkHttpClient,
) {
    suspend operator fun invoke() {
        // Resume the interrupted suspend call
        handleImage(builder, imageUrl, appContext, client)
    }
}
