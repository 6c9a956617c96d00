/*
 * Holds one recipe collection read from JSON: its id, its name, an optional preview_image and an
 * integer count.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipesCollection (
    @Json(name = "id") val id : Int,
    @Json(name = "name") val name: String,
    @Json(name = "preview_image") val previewImage: String?,
    @Json(name = "count") val count : Int
)
