/*
 * Unmarks a product as favorite: removes it through the catalog interactor, clears the list
 * element's favorite flag, plays haptic feedback, then reloads tab bar data.
 */
package app.presentation.previews

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.AbstractProductListViewModelDS

suspend fun AbstractProductListViewModelDS<*>.removeFromFavorite(data: ProductEntityWithBadgeCacheData) {
    catalogInteractor.removeProductFromFavorite(data.item.localProduct, this.screenName)

    updateDataElement(changedElement = data, isFavorite = false)

    hapticInteractor.makeLoadingFeedback()
    getTabBarData()
}
