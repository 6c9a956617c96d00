/*
 * Holds whether chat input is allowed and the input placeholder text, both nullable so either may
 * be absent.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatStateEvent(
    @Json(name = "isAllowInput")
    val isAllowInput: Boolean?,
    @Json(name = "inputPlaceholderText")
    val inputPlaceholderText: String?,
)
