/*
 * Clears the input by first resetting the field to an empty TextFieldValue, then reporting an
 * empty string to the callback.
 */
package app.bonuses.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class ClearBonusesInputAction(
    private val onValueChange: (String) -> Unit,
    private val fieldState: MutableState<TextFieldValue>
) : () -> Unit {

    override fun invoke() {
        fieldState.value = TextFieldValue()
        onValueChange("")
    }
}
