/*
 * Function object that returns the id of a product with badge data, typed as Any.
 */
package app.product.compose

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

internal object ProductIdSelector : (ProductEntityWithBadgeCacheData) -> Any {
    override fun invoke(productWithCache: ProductEntityWithBadgeCacheData): Any = productWithCache.id
}
