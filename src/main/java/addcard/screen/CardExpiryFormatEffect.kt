/*
 * While formatting is enabled, moves the expiry field's cursor to the end of its filtered digits,
 * and the text is left untouched.
 */
package addcard.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.input.CardCodeVisualTransformation

fun CardExpiryFormatEffect(
    formatter: CardCodeVisualTransformation,
    formattingEnabled: MutableState<Boolean>,
    expiryField: MutableState<TextFieldValue>
) {
    if (formattingEnabled.value) {
        val current = expiryField.value
        val digits = formatter.filterDigits(current)
        // Both ends are equal, so the result is a caret with no selection: four digits put it at
        // offset 4.
        expiryField.value = current.copy(selection = TextRange(digits.length, digits.length))
    }
}
