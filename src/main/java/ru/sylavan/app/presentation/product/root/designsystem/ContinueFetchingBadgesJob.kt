/*
 * Loads badge data for a product screen update and posts the resulting UI state. An
 * IconsToLoadComposer, built from the update and both size constraints, is passed to
 * catalogInteractor.loadBadges. The cache data it returns then goes to the carousel poster, the
 * product poster, or both, depending on the kind of update.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.product.root.ProductFragmentUpdateData

suspend fun ProductViewModelDS.continueFetchingBadgesJob(
    data: ProductFragmentUpdateData,
    carouselIconsConstraints: BadgeSizeConstraints,
    productIconsConstraints: BadgeSizeConstraints,
    postCarouselUIState: suspend (List<ProductEntityWithBadgeCacheData>) -> List<ProductEntityWithBadgeCacheData>,
    dependableData: ContextDependableData,
) {
    val iconsComposer = IconsToLoadComposer(
        data,
        carouselIconsConstraints,
        productIconsConstraints
    )
    val cahceData = catalogInteractor.loadBadges(iconsComposer)
    // The when handles all three update kinds. Combined data posts the carousel before the
    // product, and both use the same cache data.
    when (data) {
        is ProductFragmentUpdateData.CarouselAndProductData -> {
            // The caller's postCarouselUIState lambda is passed through with the carousel list so
            // the extension can use it.
            this.postCarouselUIState(data.carousel, postCarouselUIState, cahceData)
            this.postProductUIState(
                data.product, dependableData, cahceData,
                data.isNewVariant, data.isInitializing
            )
        }

        is ProductFragmentUpdateData.CarouselData -> {
            this.postCarouselUIState(data.data, postCarouselUIState, cahceData)
        }

        is ProductFragmentUpdateData.ProductData -> {
            this.postProductUIState(
                data.data, dependableData, cahceData,
                data.isNewVariant, data.isInitializing
            )
        }
    }
}
