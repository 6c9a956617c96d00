/*
 * Donation request body: amount is required, receiver has a fixed default when omitted.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DonateRequest(
    @Json(name = "amount")
    val amount: String,
    @Json(name = "receiver")
    val receiver: String = "B1F459B4EC3E48C4"
)
