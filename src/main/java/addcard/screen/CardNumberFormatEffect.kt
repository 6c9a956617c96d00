/*
 * While formatting is enabled, collapses the card number field's selection to a caret after the
 * characters that extractDigits returns, and the text is left unchanged.
 */
package addcard.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.input.CardNumberVisualTransformation

fun CardNumberFormatEffect(
    formatter: CardNumberVisualTransformation,
    formattingEnabled: MutableState<Boolean>,
    cardNumberField: MutableState<TextFieldValue>
) {
    // When formatting is off, the field stays exactly as it was.
    if (formattingEnabled.value) {
        val current = cardNumberField.value
        val digits = formatter.extractDigits(current)
        cardNumberField.value = current.copy(
            selection = TextRange(digits.length, digits.length)
        )
    }
}
