/*
 * Data holder for a bank URL and an order ID, mapped from the JSON keys bank_url and order_id.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPaymentCardResponse(
    @Json(name = "bank_url") val url: String,
    @Json(name = "order_id") val orderId: String
)
