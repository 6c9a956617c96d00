/*
 * Writes the new text into the held state first, then passes the same text to the change callback.
 */
package app.feedback.contacts

import androidx.compose.runtime.MutableState

final class TextInputChange(
    val onChange: Function1<String, Unit>,
    val textState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        textState.value = text
        onChange(text)
    }
}
