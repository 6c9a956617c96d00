/*
 * Replaces the birthdate state with a value built by textFieldValueOf from the current text alone,
 * so the old selection is not passed in.
 */
package solmetec.review

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.text.textFieldValueOf

class ResetBirthdateInputSuspend(private val inputState: MutableState<TextFieldValue>) {
    suspend fun resetInput() {
        inputState.value = textFieldValueOf(inputState.value.text)
    }
}
