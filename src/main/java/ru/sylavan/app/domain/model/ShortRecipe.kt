package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortRecipe(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "preview_image") val previewImage: String?,
    @Json(name = "cooking_time") val cookingTime: String?,
    /** The user's favourite mark (the view-based recipe screens read and flip it; the server's JSON has none) */
    @Transient val isFavorite: Boolean = false,
)

/**
 * The recipes list's diff check (written from its caller): two recipes are one row when their ids match.
 */
fun ShortRecipe.isSame(other: ShortRecipe): Boolean = id == other.id
