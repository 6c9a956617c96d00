/*
 * Empties the bound text state when invoked, as a no-argument callback.
 */
package app.feedback.contacts

import androidx.compose.runtime.MutableState

class ClearEmailAction(
    private val fieldState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        fieldState.value = ""
    }
}
