package ru.sylavan.app.presentation.chat

import ru.sylavan.app.domain.model.socket.chat.ChatMessage
import ru.sylavan.app.presentation.chat.model.toPresentationModels

import s.r.z

internal suspend fun historyMessagesMapper(
        messages: List<Any>,
        model: ChatViewModel
): ArrayList<BasePresentation>? = (messages as? List<ChatMessage>)?.let { z.x(it) }?.fold(
        arrayListOf(),
        { result: ArrayList<BasePresentation>, message: ChatMessage ->
                result.apply {
                        // A single message can expand into several presentation items, and they
                        // stay in message order.
                        addAll(message.toPresentationModels {
                                model.getFileUri(it)
                        })
                }
        }
)
