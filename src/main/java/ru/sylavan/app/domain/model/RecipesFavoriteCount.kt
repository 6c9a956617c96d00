/*
 * Moshi model holding one non-null Int read from the JSON key count.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipesFavoriteCount(
    @Json(name = "count") val count: Int,
)
