/*
 * Holds a required sort string and pagination, plus a filter that defaults to null.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteRequest(
    @Json(name = "sort") val sort: String,
    @Json(name = "filter") val filter: Filter? = null,
    @Json(name = "pagination") val pagination: PaginationRequestModel
)
