/*
 * Stores the clicked client message in the shared state, replacing any earlier selection until
 * ClearListsAction resets it to null.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.MutableState

class ClientMessageClickLambda(
    private val messagesState: MutableState<ChatItemDS.Message.ClientMessage?>
) : (ChatItemDS.Message.ClientMessage) -> Unit {
    override fun invoke(message: ChatItemDS.Message.ClientMessage) {
        messagesState.value = message
    }
}
