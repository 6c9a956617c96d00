/*
 * Adapts two order product models into the tracking product shape, with category, cost and
 * promotions always null.
 */
package ru.sylavan.app.domain.analytics

import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.domain.model.order.OnlineOrderProduct
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineProduct

data class OrderProductTrackableEntity(
    override val id: String?,
    override val orderPrice: Double?,
    override val quantity: Double?,
    override val unitPriceText: String?,
    override val nametrackable: String?
) : YandexTrackableProduct {
    override val categoryId: String?
        get() = null
    override val cost: Double?
        get() = null
    override val promotions: List<PromotionEntity>?
        get() = null

    companion object {
        /**
         * Spaces are removed from the quantity before parsing, so "1 500" becomes 1500.0; null or
         * unparsable text counts as 1.0. The discounted amount is divided by 100.0.
         */
        fun OnlineProduct.toTrackableEntity() = OrderProductTrackableEntity(
            productId,
            paymentAmountDiscount?.div(100.0),
            productQuantity?.replace(" ", "")?.toDoubleOrNull() ?: 1.0,
            productUom,
            "$nameCut $nameUncut",
        )

        /**
         * Same mapping as for OnlineProduct, except that no unit text is available, so
         * unitPriceText is empty.
         */
        fun OnlineOrderProduct.toTrackableEntity() = OrderProductTrackableEntity(
            id,
            paymentAmountDiscount?.div(100.0),
            productQuantity?.replace(" ", "")?.toDoubleOrNull() ?: 1.0,
            "",
            "$nameCut $nameUncut",
        )
    }
}
