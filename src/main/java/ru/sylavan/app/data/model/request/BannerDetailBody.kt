/*
 * Request body carrying two required strings, actionId and promoId, under JSON keys of the same
 * names.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerDetailBody(
    @Json(name = "actionId")
    val actionId: String,
    @Json(name = "promoId")
    val promoId: String
)
