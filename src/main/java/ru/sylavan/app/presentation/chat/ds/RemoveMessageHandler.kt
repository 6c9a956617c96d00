/*
 * Removes a chat item: it clears both the pending message and the pending attachment state, then
 * asks the fragment's view model to remove the item by its id.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.MutableState

class RemoveMessageHandler(
    private val fragment: ChatFragmentDS,
    private val pendingMessage: MutableState<ChatItemDS.Message.ClientMessage?>,
    private val pendingAttachment: MutableState<ChatItemDS.Attachment.ClientAttachment?>,
) : (ChatItemDS.ItemWithHandler) -> Unit {

    override fun invoke(handler: ChatItemDS.ItemWithHandler) {
        pendingMessage.value = null
        pendingAttachment.value = null
        fragment.viewModel.removeMessage(handler.id)
    }
}
