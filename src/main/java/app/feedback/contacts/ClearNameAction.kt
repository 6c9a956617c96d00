/*
 * Acts as a no-argument callback that empties the name state.
 */
package app.feedback.contacts

import androidx.compose.runtime.MutableState

class ClearNameAction(
    private val nameState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        nameState.value = ""
    }
}
