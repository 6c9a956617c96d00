/*
 * Wraps a view model as a suspending callback that forwards each carousel and its scroll progress
 * to onCarouselScrolling on that view model.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData

class CarouselScrollingRef(private val receiver: ProductViewModelDS) :
    suspend (CarouselEntityWithCacheData, Int) -> Unit {
    override suspend fun invoke(
        carousel: CarouselEntityWithCacheData,
        progress: Int
    ) {
        receiver.onCarouselScrolling(carousel, progress)
    }
}
