/*
 * Request body for adding a payment card: a save flag, a payment system id, and success and
 * failure return links, each under a snake_case JSON key.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPaymentCardRequest(
    @Json(name = "save_card_data")
    val isSave: Boolean,
    @Json(name = "payment_system_id")
    val paymentId: String,
    @Json(name = "return_success_link")
    val successLink: String,
    @Json(name = "return_fail_link")
    val failLink: String
)
