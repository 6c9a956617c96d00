/*
 * Opens the root product list filtered to the product's category. The list is titled with the
 * goods_find_changes string and tagged with the fragment's screen id as its origin.
 */
package ru.sylavan.app.presentation.order.order_change_products

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.main.catalog.productlist.ProductCategoryParameters

/**
 * Routes to product list for the product's category.
 */
class CategoryProductListNavigator(
    private val fragment: OrderUpdateProductsFragment
) : Function1<LocalProduct, Unit> {
    override fun invoke(product: LocalProduct) {
        // A product without a categoryId is ignored: nothing is navigated to and no error is
        // raised.
        val categoryId = product.categoryId ?: return
        val title = fragment.getString(R.string.goods_find_changes)
        val categoryParams = ProductCategoryParameters(categoryName = title, categoryId = categoryId)
        fragment.appNavigator.navigateFromRootToProductList(
            null,
            categoryParams,
            false,
            fragment.screenId
        )
    }
}
