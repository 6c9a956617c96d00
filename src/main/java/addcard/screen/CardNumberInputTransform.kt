package addcard.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.input.CardCodeVisualTransformation

class CardNumberInputTransform(
    private val formatter: CardCodeVisualTransformation,
    private val fieldValue: MutableState<TextFieldValue>
): (TextFieldValue) -> Unit {
    override fun invoke(p1: TextFieldValue) {
        val digits = formatter.filterDigits(p1)
        // The cursor is kept within the digit count.
        val cursor = TextRange(p1.selection.start.coerceAtMost(digits.length), p1.selection.end.coerceAtMost(digits.length))
        fieldValue.value = TextFieldValue(text = digits, selection = cursor)
    }
}
