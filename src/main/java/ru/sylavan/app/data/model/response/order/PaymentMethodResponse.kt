/*
 * Data class that Moshi maps to and from a single payment-method JSON object. Each field's JSON
 * key is set explicitly by its annotation.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field may be null except paymentSystemId. Its adapter rejects JSON where that key is
 * missing or null.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodResponse(
    @Json(name = "payment_system") val paymentSystem: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "applied") val applied: Boolean?,
    @Json(name = "disable") val disable: Boolean?,
    @Json(name = "link_id") val linkId: String?,
    @Json(name = "card_number_end") val cardNumberEnd: String?,
    @Json(name = "payment_provider") val paymentProvider: String?,
    @Json(name = "payment_system_id") val paymentSystemId: Int
)
