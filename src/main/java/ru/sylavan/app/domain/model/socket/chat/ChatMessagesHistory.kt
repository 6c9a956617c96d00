/*
 * Chat history response holding a pages count that may be null and a required list of messages.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessagesHistory(
    @Json(name = "pages")
    val pages: Int?,
    @Json(name = "messages")
    val messages: List<ChatMessage>,
)
