/*
 * Models a chat message with a required messageId, optional text stored under the JSON key "text",
 * and an optional list of file ids.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientMessage(
    @Json(name = "messageId")
    val messageId: String,
    @Json(name = "text")
    val message: String?,
    @Json(name = "fileIds")
    val fileIds: List<String>?
)
