/*
 * Function object shaped as a handler for a product with its wishlist, product and analytics
 * parameters. It ignores all four arguments and returns only Unit.
 */
package app.product.compose

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.AnalyticsParams2
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams

internal object EcommerceNoOpHandler : (
    ProductEntity, EcommerceWishlistParams, EcommerceProductParams, AnalyticsParams2
) -> Unit {
    override fun invoke(
        product: ProductEntity,
        wishlistParams: EcommerceWishlistParams,
        productParams: EcommerceProductParams,
        analyticsParams: AnalyticsParams2
    ) = Unit
}
