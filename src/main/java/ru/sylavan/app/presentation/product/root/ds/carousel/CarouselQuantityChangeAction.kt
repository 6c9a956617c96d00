/*
 * Forwards a quantity change from a carousel item to the handler and adds ecommerce-product and
 * analytics params taken from the carousel cache data. The handler's signature has no slot for the
 * old quantity, so that value travels inside the EcommerceProductParams object instead.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import ru.sylavan.app.domain.analytics.AnalyticsParams2
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData

internal class CarouselQuantityChangeAction(
    private val onQuantityChange: (
        ProductEntityWithBadgeCacheData,
        Boolean,
        EcommerceProductParams,
        ChangeQuantityVariant,
        AnalyticsParams2,
    ) -> Unit,
    private val cacheData: CarouselEntityWithCacheData,
) : Function4<ProductEntityWithBadgeCacheData, Boolean, Double?, ChangeQuantityVariant, Unit> {
    override fun invoke(
        productInListener: ProductEntityWithBadgeCacheData,
        isIncrement: Boolean,
        oldProductQuantity: Double?,
        changeQuantityVariant: ChangeQuantityVariant
    ) {
        // getEcommerceProductParams is called with the item and the variant, and apply then sets
        // oldProductQuantity on the returned object before it is passed on. For example, a caller
        // passing 2.0 sends params holding oldProductQuantity 2.0, and a caller passing null
        // leaves it null.
        onQuantityChange(
            productInListener,
            isIncrement,
            cacheData.getEcommerceProductParams(
                productInListener.item,
                changeQuantityVariant
            ).apply { this.oldProductQuantity = oldProductQuantity },
            changeQuantityVariant,
            cacheData.getAnalyticsParams()
        )
    }
}
