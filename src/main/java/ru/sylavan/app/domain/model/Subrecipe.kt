/*
 * Describes a named group of ingredients. The name may be null, but the list may not.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subrecipe(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String?,
    @Json(name = "ingredients") val ingredients: List<Ingredient>
)
