/*
 * Messages request whose include list defaults to messages and tags, with optional filter and
 * pagination objects.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagesRequest(
    @Json(name = "include") val list: List<String> = listOf("messages", "tags"),
    @Json(name = "filter") val filter: MessagesFilter? = null,
    @Json(name = "pagination") val pagination: Pagination? = null
)
