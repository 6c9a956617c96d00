/*
 * A boolean callback that writes each value it receives straight into the held flag state.
 */
package app.feedback.contacts

import androidx.compose.runtime.MutableState

class ContactsToggleHandler(
    private val flagState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        flagState.value = value
    }
}
