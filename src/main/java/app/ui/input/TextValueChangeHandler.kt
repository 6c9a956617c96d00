/*
 * Value-change callback object. Each new value updates the shared emptiness flag, with blank text
 * counting as empty, and the value is then forwarded to the caller.
 */
package app.ui.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TextValueChangeHandler(
    private val onValueChange: (TextFieldValue) -> Unit,
    private val isEmpty: MutableState<Boolean>
) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        isEmpty.value = value.text.isBlank()
        onValueChange(value)
    }
}
