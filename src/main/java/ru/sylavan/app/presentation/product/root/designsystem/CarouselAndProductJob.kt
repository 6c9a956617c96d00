/*
 * Suspending wrapper that passes its three flags unchanged to getCarouselAndCommonProductAsync on
 * the view model.
 */
package ru.sylavan.app.presentation.product.root.designsystem

suspend fun ProductViewModelDS.carouselAndProductJob(
    productId: Boolean,
    wasSubscribeWork: Boolean,
    wasPurchaseWork: Boolean
) {
    this.getCarouselAndCommonProductAsync(productId, wasSubscribeWork, wasPurchaseWork)
}
