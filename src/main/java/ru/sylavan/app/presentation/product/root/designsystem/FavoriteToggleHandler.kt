/*
 * Flips a product's favorite state through the fragment's view model and forwards the analytics
 * parameters along with that request.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.AnalyticsParams2
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams

class FavoriteToggleHandler(
    private val fragment: ProductFragmentDS
) : Function4<ProductEntity, EcommerceWishlistParams, EcommerceProductParams, AnalyticsParams2, Unit> {
    override fun invoke(
        product: ProductEntity,
        wishlistParams: EcommerceWishlistParams,
        productParams: EcommerceProductParams,
        analyticsParams: AnalyticsParams2
    ) {
        // The requested value is isFavorite == false, so a false or null flag asks for true, and
        // only a true flag asks for false.
        fragment.viewModel.updateProductFavorite(
            product,
            product.isFavorite == false,
            analyticsParams
        )
    }
}
