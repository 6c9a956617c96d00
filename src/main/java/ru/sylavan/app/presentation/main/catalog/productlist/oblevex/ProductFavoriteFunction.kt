package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

/**
 * Forwards favorite toggles as a named Function1, passing each product straight to
 * OblevexViewModelDS.updateProductFavorite.
 */
class ProductFavoriteFunction(private val receiver: OblevexViewModelDS) : Function1<ProductEntityWithBadgeCacheData, Unit> {
    override fun invoke(productWithCache: ProductEntityWithBadgeCacheData): Unit = receiver.updateProductFavorite(productWithCache)
}
