/*
 * Function object of the same shape as BadgeFlagNoOp, which also ignores its product and flag.
 */
package app.product.compose

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

internal object BadgeFlagNoOpAlt : (ProductEntityWithBadgeCacheData, Boolean) -> Unit {
    override fun invoke(product: ProductEntityWithBadgeCacheData, flag: Boolean) = Unit
}
