/*
 * Zero-argument click callback that passes the message held in messageState to onMessageClick, so
 * the row needs no argument to report its message.
 */
package ru.sylavan.app.presentation.messages.list.ds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.Message

class MessageClick(
    val onMessageClick: (Message) -> Unit,
    val messageState: MessageListItem.MessageWithEditState
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onMessageClick.invoke(
            messageState
                .message
        )
    }
}
