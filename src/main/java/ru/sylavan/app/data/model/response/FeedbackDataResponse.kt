package ru.sylavan.app.data.model.response

import uf.Json
import uf.JsonClass

/**
 * The whole payload is nested under a required "data" object.
 */
@JsonClass(generateAdapter = true)
data class FeedbackDataResponse(
    @Json(name = "data") val data: FeedbackBlockResponse
)
