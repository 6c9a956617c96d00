package http.cache

import java.net.HttpURLConnection
import java.util.Date
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.toHttpDateOrNull
import okhttp3.internal.toNonNegativeInt

/**
 * Carries the outcome for one request: the request to send on the network and the cached response
 * to use. Each is null when that source is not used.
 */
class CacheStrategy(
    /** The request to send on the network, or null. */
    val networkRequest: Request?,

    /** The cached response, or null. */
    val cacheResponse: Response?,
) {
    companion object {
        /**
         * Returns true if [response] can be stored to later serve another request.
         */
        fun isCacheable(request: Request, response: Response): Boolean {
            // This implementation doesn't support caching partial content.
            when (response.code) {
                // These codes are cacheable by default. 206 partial content is not listed, so it
                // falls to else and is never stored.
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_NOT_AUTHORITATIVE,
                HttpURLConnection.HTTP_NO_CONTENT,
                HttpURLConnection.HTTP_MULT_CHOICE,
                    HttpURLConnection.HTTP_MOVED_PERM,
                HttpURLConnection.HTTP_NOT_FOUND,
                HttpURLConnection.HTTP_BAD_METHOD,
                308,
                HttpURLConnection.HTTP_GONE,
                HttpURLConnection.HTTP_REQ_TOO_LONG,
                HttpURLConnection.HTTP_NOT_IMPLEMENTED,
                    -> {
                    // These codes can be cached, unless headers forbid it.
                }

                // A 302 or 307 is stored only when it carries Expires, max-age, public or private.
                // Otherwise it is rejected before no-store is checked.
                HttpURLConnection.HTTP_MOVED_TEMP,
                307 -> {
                    // These codes can only be cached with the right response headers.
                    if (response.header(
                            "Expires"
                        ) == null && response.cacheControl.maxAgeSeconds == -1 && !response.cacheControl.isPublic &&
                        !response.cacheControl.isPrivate
                    ) {
                        return false
                    }
                }

                else -> return false
            }
            // no-store on either the response or the request forbids storing, even for codes
            // allowed above.
            return !response.cacheControl.noStore && !request.cacheControl.noStore
        }
    }

    class CacheEntry(
        val nowMillis: Long,
        val request: Request,
        val cacheResponse: Response?,
    ) {
        /** The server's time when the cached response was served, if available.  */
        var servedDate: Date? = null
        var servedDateString: String? = null

        /** The last modified date of the cached response, if available.  */
        var lastModified: Date? = null
        var lastModifiedString: String? = null

        /**
         * The expiration date of the cached response, if available.
         */
        var expires: Date? = null

        /**
         * The timestamp when the cached HTTP request was first initiated.
         */
        var sentRequestMillis: Long = 0

        /**
         * The timestamp when the cached HTTP response was first received.
         */
        var receivedResponseMillis: Long = 0

        /** Etag of the cached response.  */
        var etag: String? = null

        /** Age of the cached response.  */
        var ageSeconds = -1

        init {
            // With no cached response every field keeps its default: null dates and strings, zero
            // timestamps and ageSeconds of -1.
            if (cacheResponse != null) {
                this.sentRequestMillis = cacheResponse.sentRequestAtMillis
                this.receivedResponseMillis = cacheResponse.receivedResponseAtMillis

                val headers = cacheResponse.headers
                var i = 0
                val size = headers.size
                while (i < size) {
                    val fieldName = headers.name(i)
                    val value = headers.value(i)
                    // Header names match case-insensitively. A repeated header overwrites earlier
                    // ones, so the last value wins.
                    if (fieldName.equals("Date", ignoreCase = true)) {
                        // A Date that doesn't parse leaves servedDate null, while servedDateString
                        // still keeps the raw text.
                        servedDate = value.toHttpDateOrNull()
                        servedDateString = value
                    } else if (fieldName.equals("Expires", ignoreCase = true)) {
                        expires = value.toHttpDateOrNull()
                    } else if (fieldName.equals("Last-Modified", ignoreCase = true)) {
                        lastModified = value.toHttpDateOrNull()
                        lastModifiedString = value
                    } else if (fieldName.equals("ETag", ignoreCase = true)) {
                        etag = value
                    } else if (fieldName.equals("Age", ignoreCase = true)) {
                        // "Age: 30" gives 30. A value that doesn't parse as a number gives -1.
                        ageSeconds = value.toNonNegativeInt(-1)
                    }
                    i++
                }
            }
        }
    }
}
