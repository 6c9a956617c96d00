/*
 * Turns raw history messages into presentation models. Each ChatMessage can expand to several
 * models, and they are all gathered into one ArrayList.
 */
package ru.sylavan.app.presentation.chat

import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS
import ru.sylavan.app.domain.model.socket.chat.ChatMessage
import ru.sylavan.app.presentation.chat.model.ChatMessagePresentation
import ru.sylavan.app.presentation.chat.model.toPresentationModels

internal suspend fun historyMessagesMapper(
        messages: List<Any>,
        model: ChatViewModelDS
): ArrayList<ChatMessagePresentation>? = (messages as? List<ChatMessage>)?.filterNotNull()?.fold(
        arrayListOf(),
        { result: ArrayList<ChatMessagePresentation>, message: ChatMessage ->
                result.apply {
                        // addAll keeps the order of models within each message and across
                        // messages.
                        addAll(message.toPresentationModels {
                                // Resolves each file reference to a Uri through the view model
                                // while mapping.
                                model.getFileUri(it)
                        })
                }
        }
)
