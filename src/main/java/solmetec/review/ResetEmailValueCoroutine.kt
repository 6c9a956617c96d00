/*
 * Replaces emailState with a new value that textFieldValueOf builds from the current text alone.
 */
package solmetec.review

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.text.textFieldValueOf

class ResetEmailValueCoroutine(private val emailState: MutableState<TextFieldValue>)  {

    fun run(){
        emailState.value = textFieldValueOf(emailState.value.text)
    }
}
