/*
 * Nullable product fields implemented by OrderProductTrackableEntity and TrackableMinicard for
 * analytics tracking.
 */
package ru.sylavan.app.domain.analytics

import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity

interface YandexTrackableProduct {
    val id: String?
    val nametrackable: String?
    val unitPriceText: String?

    val quantity: Double?

    val categoryId: String?
    val promotions: List<PromotionEntity>?
    val orderPrice: Double?
    val cost: Double?
}
