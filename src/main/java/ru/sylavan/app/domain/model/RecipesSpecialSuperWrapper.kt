/*
 * Moshi model for a JSON object whose one required field, recipe, holds a Recipe.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipesSpecialSuperWrapper(
    @Json(name = "recipe") val recipe: Recipe
)
