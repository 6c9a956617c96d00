/*
 * Edit callback that sets the shared isEmpty flag for blank text, then passes on only the text,
 * dropping the selection and composition.
 */
package app.ui.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class TextChangeHandler(private val onTextChanged: (String) -> Unit, private val isEmpty: MutableState<Boolean>) :
    Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        isEmpty.value = value.text.isBlank()
        onTextChanged(value.text)
    }
}
