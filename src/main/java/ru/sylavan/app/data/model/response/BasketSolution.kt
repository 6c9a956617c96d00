/*
 * Holds one basket result read from JSON: a required quantity and tariffing cost, optional
 * quantity text, and a product list that defaults to null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

@JsonClass(generateAdapter = true)
data class BasketSolution(
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "quantity_text")
    val quantityText: String?,
    @Json(name = "tariffing_basket_cost")
    val tariffingBasketCost: Long,
    @Json(name = "products")
    val products: List<ProductEntity>? = null
)
