package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so an empty object "{}" parses into an instance with all fields null.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodsResponse(
    @Json(name = "notification") val notification: String?,
    @Json(name = "available_methods") val availableMethods: List<PaymentMethodResponse>?,
    @Json(name = "sber_payment_system_id") val sberId: Int?,
    @Json(name = "sberpay_payment_system_id") val sberPayId: Int?,
    @Json(name = "sberpay_button_name") val sberPayBtnTitle: String?
)
