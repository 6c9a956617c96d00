/*
 * Holds an online order's purchase result as read from JSON. Every property is nullable, so a
 * missing or null key leaves that property null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineOrderBuyDataResponse(
    @Json(name = "code") val code: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "status_code") val statusCode: Int?,
    @Json(name = "card_number_end") val cardNumberEnd: String?,
    @Json(name = "payment_provider") val paymentProvider: String?
)
