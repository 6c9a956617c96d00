/*
 * Function object that takes a product with badge data and a flag, ignores both and returns Unit.
 */
package app.product.compose

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

internal object BadgeFlagNoOp : (ProductEntityWithBadgeCacheData, Boolean) -> Unit {
    override fun invoke(product: ProductEntityWithBadgeCacheData, flag: Boolean) = Unit
}
