/*
 * Turns a carousel item click into a full product action call: the clicked ProductEntity is sent
 * together with the wishlist, ecommerce-product and analytics params built from the carousel's
 * cached data.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.AnalyticsParams2
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams
import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData

internal class CarouselItemClickAction(
    private val onProductAction: (
        ProductEntity,
        EcommerceWishlistParams,
        EcommerceProductParams,
        AnalyticsParams2,
    ) -> Unit,
    private val cacheData: CarouselEntityWithCacheData,
) : Function1<ProductEntity, Unit> {
    override fun invoke(productEntity: ProductEntity) {
        // The params are built again on every click; getEcommerceProductParams gets null as its
        // second argument here, whereas CarouselQuantityChangeAction passes the quantity change
        // variant in that slot.
        onProductAction(
            productEntity,
            cacheData.getEcomWishlistParams(),
            cacheData.getEcommerceProductParams(productEntity, null),
            cacheData.getAnalyticsParams()
        )
    }
}
