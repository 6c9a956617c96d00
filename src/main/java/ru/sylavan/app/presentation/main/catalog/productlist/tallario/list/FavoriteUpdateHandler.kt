/*
 * Passes a favourite change on a product, together with its badge cache data, straight to the view
 * model's updateProductFavorite.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

// Adapter for Function1
class FavoriteUpdateHandler(private val viewModel: TallaRioListViewModelDS) :
    Function1<ProductEntityWithBadgeCacheData, Unit> {
    override fun invoke(data: ProductEntityWithBadgeCacheData) {
        viewModel.updateProductFavorite(productWithCache = data)
    }
}
