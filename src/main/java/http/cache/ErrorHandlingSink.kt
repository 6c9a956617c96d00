/*
 * Wraps an Okio sink so that the first IOException from write, flush or close goes to onException
 * instead of being thrown. From then on the sink stays quiet: flush and close do nothing, and
 * writes drop their bytes.
 */
package http.cache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

open class ErrorHandlingSink(delegate: Sink, val onException: (IOException) -> Unit) : ForwardingSink(delegate) {
    var hasErrorOccurred = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrorOccurred) {
            // Skipping still takes the bytes out of source, so the caller sees them as written and
            // does not loop on the same data.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrorOccurred = true
            onException(e)
        }
    }

    override fun close() {
        if (hasErrorOccurred) return
        try {
            super.close()
        } catch (e: IOException) {
            hasErrorOccurred = true
            onException(e)
        }
    }

    override fun flush() {
        if (hasErrorOccurred) return
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrorOccurred = true
            onException(e)
        }
    }
}
