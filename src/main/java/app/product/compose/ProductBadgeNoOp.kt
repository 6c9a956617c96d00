/*
 * Function object that takes an index, a product with badge data and a float, and ignores all
 * three.
 */
package app.product.compose

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

internal object ProductBadgeNoOp : (Int, ProductEntityWithBadgeCacheData, Float) -> Unit {
    override fun invoke(
        index: Int,
        product: ProductEntityWithBadgeCacheData,
        value: Float
    ) = Unit
}
