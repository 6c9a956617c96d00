package app.ui.input

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle

/**
 * Shows a three-character code as slots, filling missing places with the mask character.
 */
class CardCodeVisualTransformation(
    private val maskChar: Char = '_',
    private val maskColor: Color
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        // Pad the input up to three characters with the mask character
        val trimmed = text.padEnd(3, maskChar)

        // Colour mask characters and separate the characters with narrow no-break spaces
        val builder = AnnotatedString.Builder()
        // Mask characters get maskColor; entered characters keep the default colour.
        trimmed.indices.forEach {
            if (trimmed[it] == maskChar) {
                builder.withStyle(SpanStyle(color = maskColor)) { append(trimmed[it]) }
            } else {
                builder.append(trimmed[it])
            }

            // No separator after the last slot, so "1" shows as "1 _ _" with two separators.
            if (it != trimmed.lastIndex) builder.append('\u202f')
        }

        val transformed = builder.toAnnotatedString()
        return TransformedText(
            transformed,
            OffsetMappingImpl(text, transformed.text)
        )
    }


    /**
     * Non-digits are dropped before truncating, so "a1b234" gives "123".
     */
    fun filterDigits(textFieldValue: TextFieldValue): String {
        // Keep at most the first three digits
        return textFieldValue.annotatedString.text
            .filter { it.isDigit() }
            .take(3)
    }
}
