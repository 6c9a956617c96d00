/*
 * Replaces each edit with only the characters filterDigits keeps and stores the result in the
 * shared field state, clamping the cursor to the new length.
 */
package addcard.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.input.CardCodeVisualTransformation

class CardNumberInputTransform(
    private val formatter: CardCodeVisualTransformation,
    private val fieldValue: MutableState<TextFieldValue>
): (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        // For example, if filtering leaves 5 characters, a caret at 7 moves to 5.
        val digits = formatter.filterDigits(newValue)
        // The cursor is kept within the digit count.
        val cursor = TextRange(newValue.selection.start.coerceAtMost(digits.length), newValue.selection.end.coerceAtMost(digits.length))
        fieldValue.value = TextFieldValue(text = digits, selection = cursor)
    }
}
