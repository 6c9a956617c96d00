/*
 * Describes one product carousel read from JSON: an integer type, a name, an optional deeplink and
 * category id, and its list of products.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselEntity(
    @Json(name = "type") val type: Int,
    @Json(name = "name") val name: String,
    @Json(name = "deeplink") val deeplink: String?,
    @Json(name = "category_id") val categoryId: String?,
    @Json(name = "products") val products: List<ProductEntity>
)
