/*
 * Pairs a RecipesFilterRequest with a PaginationRequestModel, sent together as one JSON object.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipesFilterRequestWithPaginationListing(
    @Json(name = "filter") val filter: RecipesFilterRequest,
    @Json(name = "pagination") val pagination: PaginationRequestModel,
)
