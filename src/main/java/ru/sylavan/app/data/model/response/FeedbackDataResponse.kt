/*
 * JSON model whose single required data field holds the feedback block payload.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackDataResponse(
    @Json(name = "data") val data: FeedbackBlockResponse
)
