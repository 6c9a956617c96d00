/*
 * Request body carrying a required, non-null list of string ids.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessagesIdsRequest(
    @Json(name = "ids") val ids: List<String>
)
