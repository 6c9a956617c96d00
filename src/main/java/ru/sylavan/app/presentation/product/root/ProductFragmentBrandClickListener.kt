/*
 * Opens the product list filtered by the brand of the product held in commonProductEvent, and tags
 * the navigation with the product-card screen.
 */
package ru.sylavan.app.presentation.product.root

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.main.catalog.productlist.ProductBrandParameters

/** The brand row: opens the product list of the shown product's brand. */
class ProductFragmentBrandClickListener(
    private val fragment: ProductFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If no product has loaded yet, or it has no brand, the click does nothing.
        val brand = fragment.productViewModel.commonProductEvent.value?.brand ?: return
        fragment.productNavigator.navigateFromProductDetailToProductList(
            fragment.findNavController(),
            ProductBrandParameters(brand.prefilter, brand.brandName.toString()),
            EcomScreen.PRODUCT_CARD
        )
    }
}
