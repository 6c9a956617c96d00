/*
 * Passes the message to the fragment's view model, which starts marking only that one message as
 * read.
 */
package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.domain.model.Message

class MarkMessageReadHandler(
    private val fragment: MessageListFragmentDS,
) : Function1<Message, Unit> {
    override fun invoke(message: Message) {
        fragment.viewModel.startMarkingReadSingleMessage(message)
    }
}
