package ru.sylavan.app.domain.model

import androidx.annotation.Keep
import com.squareup.moshi.Json as q_2
import com.squareup.moshi.JsonClass as s_2

/**
 * Keep stops the class from being stripped or renamed, so it still matches its adapter.
 */
@Keep
@s_2(generateAdapter = true)
data class ProductOffersResponse(
    @q_2(name = "productOffers")
    val productOffers: List<ProductOffer>?
)
