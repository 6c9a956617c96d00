/*
 * Moshi model for a JSON object whose required recipes field holds a RecipesListing.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipesSpecialSuperWrapperListing(
    @Json(name = "recipes") val recipes: RecipesListing
)
