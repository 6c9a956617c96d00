package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json as q_2
import com.squareup.moshi.JsonClass as s_2

@s_2(generateAdapter = true)
data class OrderSummaryResponse(

    @q_2(name = "basket_weight")
    val basketWeight: Int,
    @q_2(name = "quantity")
    val quantity: Double,
    @q_2(name = "quantity_text")
    val quantityText: String,
    @q_2(name = "basket_cost")
    val basketCost: Int?,
    @q_2(name = "delivery_price")
    val deliveryPrice: Int?,
    @q_2(name = "basket_price")
    val basketPrice: Int,
    @q_2(name = "discount")
    val discount: Int,
    @q_2(name = "total")
    val total: Int,

    @q_2(name = "weight_notification")
    val weightNotification: String?,
    @q_2(name = "bonuses_consume")
    val bonusesConsume: Double?,
    @q_2(name = "bonuses_accrual")
    val bonusesAccrual: Double?,
    @q_2(name = "current_order_price")
    val currentOrderPrice: Int?,
    @q_2(name = "service_charge_price")
    val serviceChargePrice: Int?,
)
