package ru.sylavan.app.presentation.chat.ds

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Named function class for updating input text
 */
internal class UpdateInputTextReference(
    private val receiver: ChatViewModelDS
) : (TextFieldValue) -> Unit {
    /**
     * Forwards the edited text to the view model, so the instance can be passed as a stable
     * callback.
     */
    override fun invoke(text: TextFieldValue) {
        receiver.updateInputText(text)
    }
}
