/*
 * Shows raw input through a mask by inserting the mask's non-'#' characters between typed
 * characters, and supplies an OffsetMapper for cursor mapping.
 */
package mask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class MaskedTransformation(
    val mask: MaskTemplate
) : VisualTransformation {

    private val editableIndices: ArrayList<Int> = arrayListOf()

    init {
        for (i in mask.mask.indices) {
            if (mask.mask[i] != '#') {
                editableIndices.add(i)
            }
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val text = text.text
        val out = StringBuilder("")
        var i = 0
        for (c in text) {
            // Literals are emitted only before a typed char, so "1234" becomes "12.34" with no
            // trailing dot; chars past the mask's end are appended unchanged.
            while (editableIndices.contains(i)) {
                out.append(mask.mask[i])
                i++
            }
            out.append(c)
            i++
        }
        val filtered = out
            .toString()
        return TransformedText(
            AnnotatedString(filtered),
            OffsetMapper(this)
        )
    }

    fun extractDigits(text: String): String {
        return text.filter {
            it.isDigit()
        }.take(8)
    }

}
