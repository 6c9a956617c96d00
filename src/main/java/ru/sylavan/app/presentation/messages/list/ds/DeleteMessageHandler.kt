/*
 * Opens the delete bottom sheet for one message, using the fragment's child fragment manager and a
 * one-element list holding that message's id.
 */
package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.domain.model.Message

class DeleteMessageHandler(
    private val fragment: MessageListFragmentDS,
) : Function1<Message, Unit> {
    override fun invoke(message: Message) {
        DeleteMessagesBottomSheetDS.show(
            fragment.childFragmentManager,
            arrayListOf(message.id),
        )
    }
}
