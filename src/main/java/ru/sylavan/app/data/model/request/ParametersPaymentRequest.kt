/*
 * Payment parameters: a required payment system id and an optional link id, null by default.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParametersPaymentRequest(
    @Json(name = "payment_system_id") val paymentSystemId: Int,
    @Json(name = "link_id") val link_id: String? = null,
)
