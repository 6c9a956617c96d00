package ru.sylavan.app.domain.model

import uf.Json
import uf.JsonClass

/**
 * The Kotlin name differs from the wire key favorite_recipes.
 */
@JsonClass(generateAdapter = true)
data class InitProfileRequest(
    @Json(name = "favorite_recipes") val favoriteRecipesIds: List<Int>
)
