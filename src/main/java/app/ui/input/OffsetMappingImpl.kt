package app.ui.input

import androidx.compose.ui.text.input.OffsetMapping

// Maps offsets between the raw text and its formatted form, where each raw character takes two formatted positions
class OffsetMappingImpl(
    private val text: CharSequence,
    private val formatted: CharSequence,
) : OffsetMapping {

    override fun transformedToOriginal(i: Int): Int {
        // Both branches floor the offset: formatted offsets 4 and 5 both map to raw offset 2.
        val result = if (i % 2 == 0) i / 2 else (i - 1) / 2
        return if (result > text.length) text.length else result
    }

    override fun originalToTransformed(i: Int): Int {
        // At the end of a non-empty text, the offset maps to the odd position (i - 1) * 2 + 1;
        // elsewhere it maps to i * 2, capped at the formatted length.
        val result = if (i == text.length && i != 0) (i - 1) * 2 + 1 else i * 2
        return if (result > formatted.length) formatted.length else result
    }
}
