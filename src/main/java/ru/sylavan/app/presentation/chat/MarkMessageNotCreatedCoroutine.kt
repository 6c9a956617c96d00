/*
 * Sets the message with messageId to MESSAGE_NOT_CREATED in the live message registry and returns
 * whatever that update returns.
 */
package ru.sylavan.app.presentation.chat

import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS
import ru.sylavan.app.presentation.chat.model.MessageStatus

internal suspend fun markMessageNotCreatedCoroutine(
        model: ChatViewModelDS,
        messageId: String
) = model.liveMessageRegistry.updateMessageStatus(
        messageId,
        MessageStatus.MESSAGE_NOT_CREATED
)
