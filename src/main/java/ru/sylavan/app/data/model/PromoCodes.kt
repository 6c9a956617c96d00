/*
 * Wraps a single required promo code name, read from promo_code_name.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PromoCodes(
    @Json(name = "promo_code_name") val promoCodeName: String,
)
