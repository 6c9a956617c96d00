package ru.sylavan.app.data.model.response

import java.time.LocalDateTime

/**
 * A product's promotion as PromotionEntityJsonAdapter reads it; type is the numeric offer code
 * that OfferTypeAdapter maps to Offer.Type.
 */
data class PromotionEntity(
    val type: Int,
    val discountPercent: Int?,
    val chipsText: String?,
    val badgeText: String?,
    val badgeTextAdditional: String?,
    val dateEnd: LocalDateTime?,
    val priceComments: List<String>?,
    val offerText: String?,
    val deeplink: String?,
)
