/*
 * Holds two required string lists, filter and recipe_ids, serialized by
 * RecipesFilterRequestJsonAdapter.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipesFilterRequest(
    @Json(name = "filter") val filter: List<String>,
    @Json(name = "recipe_ids") val recipeIds: List<String>,
)
