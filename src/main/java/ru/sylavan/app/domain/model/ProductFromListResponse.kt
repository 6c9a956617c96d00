/*
 * Holds one product entry of a list response for Moshi. actionId and promoId default to null when
 * absent, and the JSON key statusDtt fills statusChangedDateTime.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ProductFromListResponse(
    val productId: String,
    val shortProduct: ShortProduct,
    val quantity: Double,
    val isBought: Boolean,
    val actionId: String? = null,
    val promoId: String? = null,
    @Json(name = "statusDtt")
    val statusChangedDateTime: OffsetDateTime,
)
