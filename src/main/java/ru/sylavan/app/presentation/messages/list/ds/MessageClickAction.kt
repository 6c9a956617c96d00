/*
 * Handles a tap on a message, but only while edit mode is not activated: it resets the open state
 * of messages first, then applies edit mode for the tapped message.
 */
package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.domain.model.Message

@Suppress("NON_EXPORTABLE_TYPE")
internal class MessageClickAction(
    private val fragment: MessageListFragmentDS
) : (Message) -> Unit {

    override fun invoke(message: Message) {
        if (fragment.viewModel.editMode is EditMode.NotActivated) {
            fragment.viewModel.resetMessagesOpenState()
            fragment.applyEditMode(message = message, isEditMode = fragment.viewModel.isUnselectedPresent(1))
        }
    }
}
