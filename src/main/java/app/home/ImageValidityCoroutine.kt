/*
 * Checks whether a URL serves an image and reports the answer to a banner load callback. invoke
 * runs the header check on the IO dispatcher. Once withContext returns, it calls the listener back
 * in the caller's own context.
 */
package app.home

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.sylavan.app.presentation.main.general.home.ScrollableController
import java.net.URL
import java.net.URLConnection

class ImageValidityCoroutine(
    private val listener: ScrollableController.BannerLoadCallback,
    private val url: String,
) {

    // An image is valid when the server reports a Content-Type starting with "image/".
    class ContentTypeImageCheck( private val url: String) {

        operator fun invoke(): Boolean {
            // Reading a header opens the connection. A malformed URL or a network failure throws
            // at this point, so invoke never reaches the listener.
            val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
            val contentType = connection.getHeaderField("Content-Type")
            // The prefix test is case-sensitive. For example, "image/png" gives true, while
            // "text/html" or a missing header (null) gives false.
            return contentType?.startsWith("image/") ?: false
        }
    }

    suspend operator fun invoke() {
        val isValid = withContext(Dispatchers.IO) {
            ContentTypeImageCheck(url).invoke()
        }

        listener(isValid)
    }
}
