/*
 * Suspending carousel callback that returns at once without reading the entry or the index.
 */
package productscreen

import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData

class PreviewCarouselCoroutine : suspend (CarouselEntityWithCacheData, Int) -> Unit {
    override suspend fun invoke(carouselEntityWithCacheData: CarouselEntityWithCacheData, currentIndex: Int) {
    }
}
