/*
 * Holds one banner as received in JSON: nine optional string fields, each bound to its JSON key.
 * generateAdapter = true asks Moshi codegen for the adapter IndividualBannerResponseJsonAdapter.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IndividualBannerResponse(
    @Json(name = "link") val link: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "action_id") val actionId: String?,
    @Json(name = "promo_id") val promoId: String?,
    @Json(name = "header") val header: String?,
    @Json(name = "description") val description: String?
)
