/*
 * Builds a TrackableMinicard from a ProductEntity, filling in defaults so that quantity and
 * category are never null in the result.
 */
package ru.sylavan.app.domain.analytics

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity

data class TrackableMinicard(
    override val id: String?,
    override val nametrackable: String?,
    override val unitPriceText: String?,
    override val quantity: Double?,
    override val categoryId: String?,
    override val promotions: List<PromotionEntity>?,
    override val orderPrice: Double?,
    override val cost: Double?
) : YandexTrackableProduct {

    companion object {
        fun ProductEntity.getTrackableMinicard(): TrackableMinicard {
            val productName = nameOptional
            val productNameNotOptional = nameRequired
            // Joins both name parts with a space when either is non-empty, so "Milk" and null give
            // "Milk "; only when both are null or empty does it fall back to name, then to an
            // empty string.
            val calculatedName = if (productName.isNullOrEmpty() && productNameNotOptional.isNullOrEmpty()) {
                name ?: ""
            } else "${productName ?: ""} ${productNameNotOptional ?: ""}"

            return TrackableMinicard(
                id = id,
                nametrackable = calculatedName,
                unitPriceText = unitPriceText,
                quantity = quantity ?: qty ?: 0.0,
                categoryId = categoryId ?: "",
                promotions = promotions,
                orderPrice = price?.div(100.0),
                cost = cost?.div(100.0)
            )
        }
    }
}
