/*
 * Builds the category click listener. When the product has a category id, it reports the click and
 * uses the navigator to open that category's product list; otherwise it ignores the click.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.main.catalog.productlist.ProductCategoryParameters

private typealias CategoryClickListener = (ProductEntity?) -> Unit

@JvmSynthetic
internal fun CategoryClickHandler(fragment: ProductFragmentDS, navigator: CommonNavigationHandler): CategoryClickListener {
    return { product: ProductEntity? ->
        if (product?.categoryId != null) {
            fragment.viewModel.trackCategoryClick(product.categoryId)
            // A missing category name becomes an empty string, while the id is already known to be
            // non-null here.
            val deeplink = DetailedProductNavigation.ToProductList(
                ProductCategoryParameters(
                    categoryName = product.categoryName.orEmpty(),
                    categoryId = product.categoryId,
                )
            )
            navigator(deeplink)
        }
    }
}
