/*
 * Fills icon and badge cache collections for a product screen update, choosing size constraints by
 * part. Carousel data uses the carousel constraints and product data uses the product constraints.
 * Combined data does both, carousel first. Invoke returns nothing itself, and the caller's set and
 * map are passed to every composeIconsToLoad call.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.product.root.ProductFragmentUpdateData

class IconsToLoadComposer(
    private val data: ProductFragmentUpdateData,
    private val carouselIconsConstraints: BadgeSizeConstraints,
    private val productIconsConstraints: BadgeSizeConstraints
) : Function2<Set<IconToLoad>, Map<BadgeCoords, CacheDataWithBadgeBanner?>, Unit> {
    override fun invoke(
        iconsToLoad: Set<IconToLoad>,
        productsBadgeCacheData: Map<BadgeCoords, CacheDataWithBadgeBanner?>
    ) {
        when (data) {
            is ProductFragmentUpdateData.CarouselAndProductData -> {
                // In the combined case, both calls share the same set and map arguments, each with
                // its own constraints.
                data.carousel.composeIconsToLoad(
                    carouselIconsConstraints,
                    iconsToLoad,
                    productsBadgeCacheData
                )
                data.product.composeIconsToLoad(
                    productIconsConstraints,
                    iconsToLoad,
                    productsBadgeCacheData
                )
            }

            is ProductFragmentUpdateData.CarouselData -> {
                data.data.composeIconsToLoad(
                    carouselIconsConstraints,
                    iconsToLoad,
                    productsBadgeCacheData
                )
            }

            is ProductFragmentUpdateData.ProductData -> {
                data.data.composeIconsToLoad(
                    productIconsConstraints,
                    iconsToLoad,
                    productsBadgeCacheData
                )
            }
        }
    }

}
