/*
 * Reports "email" to the callback, then empties the input state; EmailFieldItem2 passes its
 * onClear as that callback.
 */
package solmetec.review

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class ClearEmailAction(private val onChange: (String) -> Unit, private val inputState: MutableState<TextFieldValue>) :
    () -> Unit {
    override fun invoke() {
        onChange("email")
        inputState.value = TextFieldValue("")
    }
}
