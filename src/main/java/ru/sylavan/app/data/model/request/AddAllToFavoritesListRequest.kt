/*
 * One product's favorite flag inside a bulk request, serialized as product_id and is_favorite.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddAllToFavoritesListRequest(
    @Json(name = "product_id") val productId: String,
    @Json(name = "is_favorite") val isFavorite: Boolean
)
