/*
 * Moshi model that pairs the ShortRecipe list under items with the PaginationEntity under
 * pagination.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.PaginationEntity

@JsonClass(generateAdapter = true)
data class RecipesListing(
    @Json(name = "items") val recipes: List<ShortRecipe>,
    @Json(name = "pagination") val pagination: PaginationEntity,
)
