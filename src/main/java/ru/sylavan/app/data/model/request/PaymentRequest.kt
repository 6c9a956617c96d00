package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Данные для оплаты
 */
@JsonClass(generateAdapter = true)
data class PaymentRequest(
    /**
     * Идентификатор платежной системы
     */
    @Json(name = "payment_system_id")
    val paymentSystemId: Int,

    @Json(name = "link_id")
    val link_id: String
)
