/*
 * Holds the list of FAQ topics read from a JSON "data" key.
 */
package ru.sylavan.app.data.model.response.faq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqTopicDataResponse(
    @Json(name = "data") val data: List<FaqTopicResponse>,
)
