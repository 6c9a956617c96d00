/*
 * Retries a failed client text message: it clears the pending message state, then asks the view
 * model to resend the same id and text.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.MutableState

class RetryTextMessageHandler(
    private val fragment: ChatFragmentDS,
    private val pendingMessage: MutableState<ChatItemDS.Message.ClientMessage?>,
) : (ChatItemDS.Message.ClientMessage) -> Unit {

    override fun invoke(message: ChatItemDS.Message.ClientMessage) {
        pendingMessage.value = null
        fragment.viewModel.retrySendingTextMessage(
            message.id,
            message.text,
        )
    }
}
