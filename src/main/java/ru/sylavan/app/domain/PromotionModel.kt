/*
 * Holds the display details of a promotion, all of them optional.
 */
package ru.sylavan.app.domain

import ru.sylavan.app.domain.model.Offer

data class PromotionModel(
    val endOfPromotion: String?,
    val regularPrice: String?,
    val promotionType: Offer.Type?,
    val chipsText: String?
)
