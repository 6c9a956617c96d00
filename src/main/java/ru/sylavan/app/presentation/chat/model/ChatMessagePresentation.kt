/*
 * UI model for one chat entry, either text or a single file; status is mutable while the other
 * fields are fixed.
 */
package ru.sylavan.app.presentation.chat.model

import java.time.LocalDateTime
import ru.sylavan.app.domain.model.socket.chat.MessageInitiator

/**
 * ChatItem presentation model
 */
data class ChatMessagePresentation(
    val id: String,
    val time: LocalDateTime,
    var status: MessageStatus,
    val initiator: MessageInitiator,
    val text: String? = null,
    val file: ChatAttachmentPresentation? = null,
    val buttons: List<String>? = null,
    val operatorName: String? = null,
) : ChatItem() {
    /**
     * True only for file entries with no text; an entry holding both text and a file counts as a
     * text message.
     */
    val hasAttachment
        get() = file != null && this.text == null
    val isTextMessage
        get() = text != null
    val isUserMessage
        get() = initiator == MessageInitiator.CLIENT
}
