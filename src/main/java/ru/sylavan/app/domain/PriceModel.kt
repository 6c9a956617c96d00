/*
 * Holds a price with an optional old price, unit text and promotion details.
 */
package ru.sylavan.app.domain

data class PriceModel(
    val actualPrice: Int,
    val unitPerText: String?,
    val oldPrice: Int?,
    val promotionInfo: PromotionModel?
)
