package app.text2

import java.io.EOFException
import yl.g_2

// Looks at up to the first 16 code points of at most 64 bytes and rejects the buffer on a non-whitespace control character.
fun g_2.isProbablyUtf8(): Boolean {
    try {
        val prefix = g_2()
        // Copies at most 64 bytes from the start of this buffer, so a short buffer yields fewer
        // code points and ends the loop early.
        g(prefix, 0L, minOf(b, 64L))
        repeat(16) {
            if (prefix.n0()) return true
            val codePoint = prefix.J()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        // A code point cut off at the copied prefix's end counts as not UTF-8.
        return false
    }
}
