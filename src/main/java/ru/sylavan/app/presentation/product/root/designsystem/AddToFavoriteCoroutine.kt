/*
 * Adds a product to favorites from the product card screen, then refreshes tab bar data and
 * fetches again without reloading the catalog.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.EcomScreen

suspend fun ProductViewModelDS.addToFavoriteCoroutine(productEntity: ProductEntity) {
    val localProduct = productEntity.localProduct
    catalogInteractor.addProductToFavorite(
        productEntity.id,
        localProduct.copy(name = localProduct.name, quantity = 0.0),
        EcomScreen.PRODUCT_CARD
    )
    getTabBarData()
    launchFetch(needReloadCatalog = false, isFirstLoading = false)
}
