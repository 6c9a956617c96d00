/*
 * Describes one promo code from JSON. code and text must be present and non-null, the JSON key
 * term is mapped to date, and the two counts are optional.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoCode(
    @Json(name = "code") val code: String,
    @Json(name = "text") val text: String,
    @Json(name = "term") val date: String?,
    @Json(name = "count_available") val countAvailable: Int?,
    @Json(name = "count_total") val countTotal: Int?,
)
