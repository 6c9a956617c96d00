/*
 * A chat socket event read by Moshi, where the JSON "type" string maps to Type and the payload
 * supplies the message id.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessageUpdatedEvent(
    @Json(name = "type") val status: Type,
    @Json(name = "payload") val payload: UpdatedMessagePayload,
) {

    val messageId get() = payload.messageId

    /**
     * True only for messageCreated; not-created and read events both give false.
     */
    val isCreated get() = status == Type.MESSAGE_CREATED

    enum class Type {
        @Json(name = "messageCreated") MESSAGE_CREATED,
        @Json(name = "messageNotCreated") MESSAGE_NOT_CREATED,
        @Json(name = "messageRead") MESSAGE_READ
    }
}
