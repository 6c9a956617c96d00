/*
 * Carries one page of messages from the "items" key alongside its "pagination" value.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageWrapper(
    @Json(name = "items") val list: List<Message>,
    @Json(name = "pagination") val pagination: Pagination
)
