package ru.sylavan.app.presentation.chat.ds

/**
 * Named function class for sending message action
 */
internal class SendMessageAction(
    private val fragment: ChatFragmentDS
) : () -> Unit {
    /**
     * Sends the current input through the view model; it takes no arguments.
     */
    override fun invoke() {
        fragment.viewModel.sendMessage()
    }
}
