/*
 * Adapts a WatchDog to a three-argument callback, forwarding each banner tick, the product and its
 * visibility value to onBannerTick.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import watchdog.WatchDog

class ProductBadgeCallbackRef(
    private val receiver: WatchDog<ProductEntityWithBadgeCacheData>
) :
    Function3<Int, ProductEntityWithBadgeCacheData, Float, Unit> {
    override fun invoke(
        tick: Int,
        product: ProductEntityWithBadgeCacheData,
        visibility: Float
    ) {
        receiver.onBannerTick(tick, product, visibility)
    }
}
