/*
 * Carries an optional delivery price as a whole number, possibly null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryPriceResponse(
    @Json(name = "delivery_price")
    val deliveryPrice: Long?
)
