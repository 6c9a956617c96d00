/*
 * Holds an order's totals block as read from JSON, binding each property to a snake_case key
 * through its Json annotation.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When reading, the non-nullable properties such as basket_weight, quantity_text and total are
 * required, while the nullable ones such as basket_cost or bonuses_accrual may be missing or null.
 */
@JsonClass(generateAdapter = true)
data class OrderSummaryResponse(

    @Json(name = "basket_weight")
    val basketWeight: Int,
    @Json(name = "quantity")
    val quantity: Double,
    @Json(name = "quantity_text")
    val quantityText: String,
    @Json(name = "basket_cost")
    val basketCost: Int?,
    @Json(name = "delivery_price")
    val deliveryPrice: Int?,
    @Json(name = "basket_price")
    val basketPrice: Int,
    @Json(name = "discount")
    val discount: Int,
    @Json(name = "total")
    val total: Int,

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
)
