package ru.sylavan.app.presentation.chat

import ru.sylavan.app.presentation.chat.model.MessageStatus

internal suspend fun markMessageNotCreatedCoroutine(
        model: ChatViewModel,
        messageId: String
) = model.liveMessageRegistry.updateMessageStatus(
        messageId,
        MessageStatus.MESSAGE_NOT_CREATED
)
