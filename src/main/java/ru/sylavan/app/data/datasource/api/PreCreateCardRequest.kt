/*
 * Request body for pre-creating a card; platform defaults to "android" and saveCardData to false,
 * so callers need only pass the payment system id and the return link.
 */
package ru.sylavan.app.data.datasource.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreCreateCardRequest(
    @Json(name = "payment_system_id") val paymentSystemId: Int,
    @Json(name = "platform") val platform: String = "android",
    @Json(name = "return_link") val returnLink: String,
    @Json(name = "save_card_data") val saveCardData: Boolean = false
)
