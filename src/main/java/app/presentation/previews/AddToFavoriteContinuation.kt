package app.presentation.previews

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.AbstractProductListViewModelDS

suspend fun AbstractProductListViewModelDS<*>.addToFavorite(data: ProductEntityWithBadgeCacheData) {
    catalogInteractor.addProductToFavorite(
        productId = data.item.id,
        product = data.localProduct.copy(quantity = 0.0),
        screenName = this.screenName
    )
    // Local state is refreshed only after the interactor call returns; if it throws, the element
    // stays unfavorited.
    updateDataElement(data = data, isFavorite = true)
    getTabBarData()
}
