/*
 * Top-level promo code reply: an optional list of codes, an optional disclaimer and a required
 * max_count integer.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoCodesResponse(
    @Json(name = "promo_codes_available")
    val promoCodes: List<PromoCodeEntity>?,
    @Json(name = "disclaimer")
    val disclaimer: String?,
    @Json(name = "max_count")
    val maxCount: Int,
)
