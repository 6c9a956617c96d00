/*
 * Resets the text state to an empty string on each invocation.
 */
package app.feedback.contacts

import androidx.compose.runtime.MutableState

class ClearInputAction(
    private val fieldState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        fieldState.value = ""
    }
}
