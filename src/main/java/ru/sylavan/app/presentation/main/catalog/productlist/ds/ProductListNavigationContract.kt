/*
 * Defines the navigation targets the product list can emit as CommonNavigation values. The objects
 * carry no data. The product, search and filter classes carry a product entity, a search mode or a
 * scope id.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.search.ds.SearchMode

sealed class ProductListNavigationContract : CommonNavigation {
    object OnEmptyResultFromProductList : ProductListNavigationContract()

    object OnUnathorizedResultFromProductList : ProductListNavigationContract()

    class FromProductListToProduct(
        val productEntity: ProductEntity,
    ) : ProductListNavigationContract()

    class FromProductListToSearch(
        val searchMode: SearchMode,
    ) : ProductListNavigationContract()

    /**
     * Built by FilterClickAction from the product list view model's scopeId.
     */
    class FromProductListToFilter(
        val scopeId: String,
    ) : ProductListNavigationContract()

    object FromProductListToScanner : ProductListNavigationContract()

    object FromNotFoundComboToTallaRioList : ProductListNavigationContract()
}
