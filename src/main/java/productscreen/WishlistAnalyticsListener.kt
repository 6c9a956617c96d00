/*
 * A singleton callback taking a product, wishlist and product ecommerce parameters and an
 * AnalyticsParams2 value; invoking it ignores all four arguments and has no effect.
 */
package productscreen

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.AnalyticsParams2
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams

public object WishlistAnalyticsListener : Function4<ProductEntity, EcommerceWishlistParams, EcommerceProductParams, AnalyticsParams2, Unit> {
    public override fun invoke(
        product: ProductEntity,
        wishlistParams: EcommerceWishlistParams,
        productParams: EcommerceProductParams,
        analyticsParams: AnalyticsParams2,
    ) {
    }
}
