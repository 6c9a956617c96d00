/*
 * A callback that passes a message's id and its new opened flag on to the view model's open-state
 * update.
 */
package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.domain.model.Message

@Suppress("NON_EXPORTABLE_TYPE")
internal class OpenStateChangeAction(
    private val fragment: MessageListFragmentDS
) : (Message, Boolean) -> Unit {

    override fun invoke(message: Message, isOpened: Boolean) {
        fragment.viewModel.updateOpenState(message.id, isOpened)
    }
}
