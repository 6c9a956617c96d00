/*
 * Carries one promo's optional name, read from the JSON key name.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineOrderPromoListResponse(
    @Json(name = "name") val name: String?,
)
