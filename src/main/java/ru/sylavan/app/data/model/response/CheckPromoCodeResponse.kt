/*
 * Holds the required possible_to_use flag from a promo code check response.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckPromoCodeResponse(
    @Json(name = "possible_to_use")
    val possibleToUse: Boolean,
)
