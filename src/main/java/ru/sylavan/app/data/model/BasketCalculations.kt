/*
 * Holds one set of basket totals read from JSON. Every property is non-null and has no default, so
 * the Moshi adapter treats all ten keys as required.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BasketCalculations(
    @Json(name = "basket_weight")
    val basketWeight: Int,

    @Json(name = "quantity")
    val quantity: Int,

    @Json(name = "quantity_text")
    val quantityText: String,

    @Json(name = "gm_min_basket")
    val gmMinBasket: Int,

    @Json(name = "gm_free_delivery")
    val gmFreeDelivery: Int,

    @Json(name = "delivery_cost")
    val deliveryCost: Int,

    @Json(name = "basket_cost")
    val basketCost: Int,

    @Json(name = "tariffing_basket_cost")
    val tariffingBasketCost: Int,

    @Json(name = "discount")
    val discount: Int,

    @Json(name = "total_cost")
    val totalCost: Int
)
