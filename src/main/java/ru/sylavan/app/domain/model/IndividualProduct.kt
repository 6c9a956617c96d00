package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three fields are non-null, so the adapter fails when any of them is missing or null.
 */
@JsonClass(generateAdapter = true)
data class IndividualProduct(
    @Json(name = "product") val product: Product,
    @Json(name = "offerDescription") val offerDescription: String,
    @Json(name = "bannerHeader") val bannerHeader: String,
)
