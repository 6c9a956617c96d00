/*
 * Wraps a favourite recipes count read from the JSON key count.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteRecipesCount(
    @Json(name = "count")
    val count: Int,
)
