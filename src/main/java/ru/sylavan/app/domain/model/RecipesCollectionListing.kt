/*
 * Moshi model for one page of RecipesCollection entries, read from the JSON keys items and
 * pagination.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.PaginationEntity

@JsonClass(generateAdapter = true)
data class RecipesCollectionListing(
    @Json(name = "items") val recipesCollections: List<RecipesCollection>,
    @Json(name = "pagination") val pagination: PaginationEntity,
)
