/*
 * Relays message actions between screens through one-shot event states exposed read-only: marking
 * read posts the returned read flag with the original message, and delete requests post the chosen
 * ids.
 */
package ru.sylavan.app.presentation.messages

import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.domain.model.Message
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.extension.androidx.lifecycle.OneShotMutableEventState
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class MessageListSharedViewModel(private val messagesInteractor: MessagesInteractor) : BaseViewModel() {

    private val readStatusForPosition = OneShotMutableEventState<Pair<Boolean, Message>>()
    val isReadStatusForPositionEvent: OneShotEventState<Pair<Boolean, Message>>
        get() = readStatusForPosition

    private val submitDeleteState = OneShotMutableEventState<List<String>>()
    val submitDeleteEvent: OneShotEventState<List<String>>
        get() = submitDeleteState

    suspend fun markRead(message: Message) {
        // If the interactor's result has no message with the requested id, no event is posted.
        messagesInteractor.markRead(listOf(message.id)).messages.firstOrNull { it.id == message.id }?.let { readMessage ->
            readStatusForPosition.postValue(readMessage.isRead to message)
        }
    }

    /**
     * Posts the ids as given, without checking them or calling the interactor.
     */
    fun submitDelete(ids: List<String>) {
        submitDeleteState.postValue(ids)
    }
}
