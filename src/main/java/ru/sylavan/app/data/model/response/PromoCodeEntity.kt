/*
 * One promo code from JSON: its name and a mutable flag saying whether it is applied.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoCodeEntity(
    @Json(name = "promo_code_name")
    val name: String,
    @Json(name = "is_applied")
    var isApplied: Boolean
)
