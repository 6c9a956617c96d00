/*
 * One-argument checkbox callback that reports the message held in messageState together with the
 * negation of its stored isSelected. A row stored as selected is therefore reported with false,
 * and an unselected row with true.
 */
package ru.sylavan.app.presentation.messages.list.ds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.Message

class MessageSelectionChange(
    val onSelectionChange: (Message, Boolean) -> Unit,
    val messageState: MessageListItem.MessageWithEditState
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        onSelectionChange.invoke(
            messageState
                .message,
            messageState
                .isSelected
                .not()
        )
    }
}
