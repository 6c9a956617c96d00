/*
 * A response with a required "messages" wrapper and a nullable "tags" list.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagesResponse(
    @param:Json(name = "messages")
    val messages: MessageWrapper,
    @param:Json(name = "tags")
    val tags: List<MessageTag>?,
)
