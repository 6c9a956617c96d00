package ru.sylavan.app.domain.model

import androidx.annotation.Keep
import uf.q_2
import uf.s_2

/**
 * Keep stops the class from being stripped or renamed, so it still matches its adapter.
 */
@Keep
@s_2(generateAdapter = true)
data class ProductOffersResponse(
    @q_2(name = "productOffers")
    val productOffers: List<ProductOffer>?
)
