/*
 * Describes one purchase-method option as received in JSON: three required text fields and a
 * required list of products, each parsed as ProductEntity.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

@JsonClass(generateAdapter = true)
data class PurchaseMethodSolutionResponse(
    @Json(name = "heading")
    val heading: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "informer")
    val informer: String,
    @Json(name = "products")
    val products: List<ProductEntity>
)
