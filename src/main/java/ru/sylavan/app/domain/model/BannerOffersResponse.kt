/*
 * Response wrapper whose bannerOffers list is null when the key is absent or null in the JSON.
 */
package ru.sylavan.app.domain.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BannerOffersResponse(
    @Json(name = "bannerOffers")
    val bannerOffers: List<BannerOffer>?,
)
