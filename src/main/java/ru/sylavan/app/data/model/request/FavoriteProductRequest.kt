/*
 * Request body with required sort and pagination and an optional filter that is null when absent.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteProductRequest (
    @Json(name = "sort")
    val sort: String,
    @Json(name = "filter")
    val filter: Filter? = null,
    @Json(name = "pagination")
    val pagination: PaginationRequestModel
)
