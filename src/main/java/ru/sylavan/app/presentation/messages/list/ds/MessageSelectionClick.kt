/*
 * Zero-argument row click callback that sends the held message and the negation of its isSelected
 * to onSelectionChange. For example, a stored isSelected of true is reported as false.
 */
package ru.sylavan.app.presentation.messages.list.ds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.Message

class MessageSelectionClick(
    val onSelectionChange: (Message, Boolean) -> Unit,
    val messageState: MessageListItem.MessageWithEditState
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onSelectionChange.invoke(
            messageState
                .message,
            messageState
                .isSelected
                .not()
        )
    }
}
