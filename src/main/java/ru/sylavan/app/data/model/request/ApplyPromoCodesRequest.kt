/*
 * Request body carrying a list of promo code strings under promo_codes.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplyPromoCodesRequest(
    @Json(name = "promo_codes")
    val promoCodes: List<String>
)
