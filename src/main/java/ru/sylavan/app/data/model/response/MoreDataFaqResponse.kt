/*
 * One FAQ entry from the server: a name, a numeric id and an optional icon address.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoreDataFaqResponse(
    @Json(name = "name") val name: String,
    @Json(name = "id") val id: Int,
    @Json(name = "icon") val iconUrl: String?
)
