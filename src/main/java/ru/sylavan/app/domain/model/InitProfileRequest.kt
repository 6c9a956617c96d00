/*
 * Sends favorite recipe ids as an Int list under the favorite_recipes JSON key.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitProfileRequest(
    @Json(name = "favorite_recipes") val favoriteRecipesIds: List<Int>
)
