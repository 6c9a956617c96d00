/*
 * Handles a tap on a message row, reading the fragment's view model on each call so the branch
 * always follows the current edit mode. While editMode is EditMode.Activated, the tap toggles that
 * message's selection. Otherwise it resets the open state, records the open, and only then
 * navigates to MessagesNavigation.ToMessage.
 */
package ru.sylavan.app.presentation.messages.list.ds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.Message

class MessageItemClickHandler(
    val fragment: MessageListFragmentDS,
    val onNavigate: (CommonNavigation) -> Unit
) : Lambda<Unit>(2), Function2<Message, Boolean, Unit> {
    override fun invoke(message: Message, isRead: Boolean) {
        if (fragment
                .viewModel
                .editMode is EditMode.Activated
        ) {
            // Both the message's stored isRead and the isRead argument given by the caller are
            // passed along with the id.
            fragment
                .viewModel
                .toggleMessageSelectionState(
                    message.id,
                    message.isRead,
                    isRead
                )
        } else {
            with(fragment) {
                viewModel.resetMessagesOpenState()
                viewModel.trackMessageOpen()
            }
            onNavigate.invoke(
                MessagesNavigation.ToMessage(
                    message
                        .copy()
                )
            )
        }
    }
}
