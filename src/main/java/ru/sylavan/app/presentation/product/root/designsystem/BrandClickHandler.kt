/*
 * Builds the brand click listener, which uses the navigator to open a product list filtered by the
 * product's brand prefilter and brand name.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.main.catalog.productlist.ProductBrandParameters

private typealias BrandClickListener = (ProductEntity?) -> Unit

@JvmSynthetic
internal fun BrandClickHandler(navigator: CommonNavigationHandler): BrandClickListener {
    return onClick@{ product ->
        val brand = product?.brand ?: return@onClick
        val deeplink = DetailedProductNavigation.ToProductList(
            ProductBrandParameters(
                prefilterSettings = brand.prefilter,
                brandName = brand.brandName.toString(),
            )
        )
        navigator(deeplink)
    }
}
