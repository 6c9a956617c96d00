/*
 * Holds the basket summary read from JSON: weight, quantity, costs, prices, discount, total,
 * checkout sums, bonuses and charges, each under a snake_case key.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * storeMinBasket, storeFreeDelivery, minOrderPrice, deliveryCost, deliveryPrice and total are var,
 * so they can be changed after parsing. The other properties are read-only. Six properties are
 * non-null and have no default.
 */
@JsonClass(generateAdapter = true)
data class SummaryResponse(
    @Json(name = "basket_weight")
    val basketWeight: Double,
    @Json(name = "quantity")
    val quantity: Double,
    @Json(name = "quantity_text")
    val quantityText: String,
    @Json(name = "store_min_basket")
    var storeMinBasket: Double?,
    @Json(name = "store_free_delivery")
    var storeFreeDelivery: Double?,
    @Json(name = "min_order_price")
    var minOrderPrice: Double?,
    @Json(name = "delivery_cost")
    var deliveryCost: Long?,
    @Json(name = "delivery_price")
    var deliveryPrice: Long?,
    @Json(name = "basket_cost")
    val basketCost: Long,
    @Json(name = "basket_price")
    val basketPrice: Long?,
    @Json(name = "discount")
    val discount: Long,
    @Json(name = "total")
    var total: Long,
    @Json(name = "allow_checkout_sum")
    val allowCheckoutSum: Long?,
    @Json(name = "allow_save_sum")
    val allowSaveSum: Long?,
    @Json(name = "weight_notification")
    val weightNotification: String?,
    @Json(name = "bonuses_consume")
    val bonusesConsume: Double?,
    @Json(name = "bonuses_accrual")
    val bonusesAccrual: Double?,
    @Json(name = "current_order_price")
    val currentOrderPrice: Int?,
    @Json(name = "service_charge_price")
    val serviceChargePrice: Int?,
) {
    /**
     * This property is declared in the body, not the constructor, so it starts false. It is also
     * left out of the data class's equals, hashCode, toString and copy.
     */
    var activeOrders: Boolean = false
}
