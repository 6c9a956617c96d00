/*
 * Carries a card cryptogram, save flag, order id and holder name, each mapped by Moshi to a
 * snake_case JSON key.
 */
package ru.sylavan.app.data.datasource.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EncriptedCardRequest(
    @Json(name = "cryptogram") val cryptogram: String,
    @Json(name = "save_card_data") val saveCardData: Boolean,
    @Json(name = "order_id") val orderId: String,
    @Json(name = "card_holder") val cardHolder: String
)
