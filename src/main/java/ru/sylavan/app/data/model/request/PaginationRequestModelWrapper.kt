/*
 * Wraps a required pagination object under the single JSON key pagination.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationRequestModelWrapper(
    @Json(name = "pagination") val pagination: PaginationRequestModel,
)
