/*
 * Adapts a cart item to the trackable-product interface, carrying only its id and quantity; every
 * other field of that interface is fixed to null.
 */
package ru.sylavan.app.domain.analytics

import ru.sylavan.app.data.model.CartItemEntity
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity

class CartItemTrackableEntity(
    override val id: String,
    override val quantity: Double?
) : YandexTrackableProduct {
    override val nametrackable: String? = null
    override val cost: Double? = null
    override val orderPrice: Double? = null
    override val categoryId: String? = null
    override val unitPriceText: String? = null
    override val promotions: List<PromotionEntity>? = null

    companion object {
        /**
         * As an extension declared in the companion, it has to be imported from the companion
         * before a CartItemEntity can call it; quantity passes through unchanged, null included.
         */
        fun CartItemEntity.toTrackableEntity(): CartItemTrackableEntity {
            return CartItemTrackableEntity(
                id = id,
                quantity = quantity
            )
        }
    }
}
