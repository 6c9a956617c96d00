/*
 * Adapts a product callback to the view model, forwarding each product with its badge cache data
 * unchanged to updateProductFavorite.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

class ProductFavoriteAdapter(
    private val receiver: AlreadyBoughtViewModelDS
) : (ProductEntityWithBadgeCacheData) -> Unit {
    override fun invoke(productWithCache: ProductEntityWithBadgeCacheData) {
        receiver.updateProductFavorite(productWithCache)
    }
}
