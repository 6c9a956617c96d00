/*
 * Bulk favorites request body: a list of per-product flags under "products".
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddAllToFavoritesRequest(
    @Json(name = "products") val products: List<AddAllToFavoritesListRequest>
)
