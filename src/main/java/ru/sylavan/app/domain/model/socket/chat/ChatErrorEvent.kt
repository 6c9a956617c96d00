/*
 * Error event carrying a title, a text and whether input stays allowed.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatErrorEvent(
    @Json(name = "title")
    val title: String,

    @Json(name = "text")
    val text: String,

    @Json(name = "allowInput")
    val allowInput: Boolean
)
