/*
 * Adapts a one-argument product callback to ProductListViewModelDS by passing each product
 * straight to updateProductFavorite.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

class FavoriteToggleHandler(
    private val receiver: ProductListViewModelDS,
) : (ProductEntityWithBadgeCacheData) -> Unit {
    override fun invoke(data: ProductEntityWithBadgeCacheData) {
        receiver.updateProductFavorite(data)
    }
}
