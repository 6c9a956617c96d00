/*
 * A string callback that stores each incoming text in the held state, so a 45-character paste
 * keeps only its first 40.
 */
package app.feedback.contacts

import androidx.compose.runtime.MutableState

class ContactsTextChangeHandler(
    private val textState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newText: String) {
        // Input is limited to 40 characters.
        val text = newText.take(40)
        textState.value = text
    }
}
