/*
 * JSON model wrapping one required list of BlockDataResponse entries, mapped by Moshi.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackBlockResponse(
    @Json(name = "blocks") val blocks: List<BlockDataResponse>
)
