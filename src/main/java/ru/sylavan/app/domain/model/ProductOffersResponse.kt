/*
 * Holds the offer list read from a response; the list may be null.
 */
package ru.sylavan.app.domain.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ProductOffersResponse(
    @Json(name = "productOffers")
    val productOffers: List<ProductOffer>?
)
