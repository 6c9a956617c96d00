/*
 * Request body carrying one product id under the JSON key product_id.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddToFavoritesRequest(
    @Json(name = "product_id")
    val productId: String
)
