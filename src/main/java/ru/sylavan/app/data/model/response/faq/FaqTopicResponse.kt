/*
 * One FAQ topic with required id and name and an optional icon URL.
 */
package ru.sylavan.app.data.model.response.faq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqTopicResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "icon") val iconUrl: String?,
)
