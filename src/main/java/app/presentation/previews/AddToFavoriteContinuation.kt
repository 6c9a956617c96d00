/*
 * Marks a product as favorite: saves it through the catalog interactor, sets the list element's
 * favorite flag, then reloads tab bar data.
 */
package app.presentation.previews

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.AbstractProductListViewModelDS

suspend fun AbstractProductListViewModelDS<*>.addToFavorite(data: ProductEntityWithBadgeCacheData) {
    // Tracks a copy with quantity 0.0, so the item's own product keeps its quantity.
    catalogInteractor.addProductToFavorite(
        id = data.item.id,
        productToTrack = data.item.localProduct.copy(quantity = 0.0),
        screen = this.screenName
    )
    updateDataElement(changedElement = data, isFavorite = true)
    getTabBarData()
}
