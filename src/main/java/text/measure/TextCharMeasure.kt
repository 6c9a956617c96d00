package text.measure

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult

class TextCharMeasure(
    val text: String,
    val textLayoutResult: TextLayoutResult,
    val charPosition: (Int) -> Int
) {
    var lineWidth: Float = 0f

    var cachedWidth: Float? = null
    var charIndex = 0
    var prefix = ""

    fun measureWidth(): Float {
        // The width is computed once; later calls return the cached value even if charIndex or
        // prefix change.
        if (cachedWidth != null) return cachedWidth!!

        // Step back once so the loop starts at the current index; characters with an empty box are skipped
        charIndex--
        var rect: Rect
        do {
            // The index is offset by the prefix length before mapping, so positions count past the
            // prefix.
            val offset = charPosition.invoke(++charIndex + prefix.length)
            rect = textLayoutResult.getBoundingBox(offset)
        } while (rect.right == 0f)
        cachedWidth = rect.width
        return rect.width
    }
}
