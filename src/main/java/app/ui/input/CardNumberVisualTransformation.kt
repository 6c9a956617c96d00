/*
 * Visual mask for the card number. The typed text is padded to eleven positions, with empty
 * positions drawn as the mask character in the mask color and separators between positions. The
 * offset mapping pins the cursor to the end, and extractDigits cleans raw input.
 */
package app.ui.input

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle

/**
 * Card number mask: 11 positions in groups of three, empty positions shown as [maskChar]
 */
class CardNumberVisualTransformation(
    private val maskChar: Char = '_',
    private val maskColor: Color,
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // padEnd fills to 11 characters and leaves longer text unchanged; for example, "12345"
        // becomes "12345______".
        val n = text.padEnd(11, maskChar)

        val transformedText =
            buildAnnotatedString {
                for (i in n.indices) {
                    if (n[i] == maskChar) {
                        withStyle(style = SpanStyle(color = maskColor)) {
                            append(n[i])
                        }
                    } else {
                        append(n[i])
                    }

                    // A normal space follows indices 2, 5 and 8, a narrow no-break space follows
                    // the other indices, and nothing follows the last; eleven positions give 21
                    // characters.
                    if (i != n.lastIndex) {
                        if ((i + 1) % 3 == 0) {
                            append(' ')
                        } else {
                            append('\u202F')
                        }
                    }
                }
            }

        return TransformedText(
            text = transformedText,
            offsetMapping =
                object :
                    OffsetMapping {
                    // Every original offset maps to the end of the drawn text, for example 21 for
                    // eleven positions, and every drawn offset maps back to the end of the typed
                    // text.
                    override fun originalToTransformed(offset: Int): Int =
                        transformedText.text.length

                    override fun transformedToOriginal(offset: Int): Int = text.text.length
                },
        )
    }

    /**
     * Оставляет во введённом значении только цифры
     */
    fun extractDigits(textFieldValue: TextFieldValue): String {
        val input = textFieldValue.text
        // isDigit accepts any Unicode decimal digit, not only ASCII 0-9; for example, "12-34 5"
        // gives "12345".
        val digitsOnly =
            StringBuilder().apply {
                for (char in input) {
                    if (char.isDigit()) this.append(char)
                }
            }.toString()

        // Ограничиваем 11 цифрами
        return digitsOnly.take(11)
    }
}
