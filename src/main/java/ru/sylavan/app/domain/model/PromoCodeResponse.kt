/*
 * Wraps the required list of promo codes found under the JSON key promos.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoCodeResponse(
    @Json(name = "promos") val promos: List<PromoCode>
)
