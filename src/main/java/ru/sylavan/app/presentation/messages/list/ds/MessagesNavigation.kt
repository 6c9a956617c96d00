/*
 * Lists navigation targets specific to the message list, on top of CommonNavigation: the auth
 * flow, or opening a given message.
 */
package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.Message

sealed class MessagesNavigation : CommonNavigation {
    object ToAuthFlow: MessagesNavigation()
    class ToMessage(val message: Message): MessagesNavigation()
}
