/*
 * Immutable chat message in which messageId, timestamp and initiator are required, while text,
 * files, buttons and operatorInfo default to null and may be left out of the JSON.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessage(
    @Json(name = "messageId")
    val messageId: String,
    @Json(name = "timestamp")
    val timestamp: Long,
    @Json(name = "initiator")
    val initiator: MessageInitiator,
    @Json(name = "text")
    val text: String? = null,
    @Json(name = "files")
    val files: List<ChatFile>? = null,
    @Json(name = "buttons")
    val buttons: List<String>? = null,
    @Json(name = "operatorInfo")
    val operatorInfo: OperatorInfo? = null,
)
