/*
 * Clears both selection states, the chosen client message and the chosen client attachment, by
 * setting each to null; ClientMessageClickLambda fills the first.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.MutableState

class ClearListsAction(
    private val messagesState: MutableState<ChatItemDS.Message.ClientMessage?>,
    private val attachmentsState: MutableState<ChatItemDS.Attachment.ClientAttachment?>,
) : () -> Unit {
    override fun invoke() {
        messagesState.value = null
        attachmentsState.value = null
    }
}
