package ru.sylavan.app.presentation.chat.ds

/**
 * Named function class for sending bot input text
 */
internal class SendBotTextHandler(
    private val fragment: ChatFragmentDS
) : (String) -> Unit {
    /**
     * The click is tracked before sending.
     */
    override fun invoke(text: String) {
        fragment.viewModel.trackBotButtonClick()
        // Surrounding whitespace is trimmed from the text before sending.
        fragment.viewModel.sendBotMessage(text.trim())
    }
}
