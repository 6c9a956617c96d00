/*
 * Binds a carousel entry's type to a suspending callback, exposing a no-argument suspend function
 * that returns the callback's Int.
 */
package productscreen

import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData

class CarouselTypeCoroutine(
    private val onPermissionGranted: suspend (Int) -> Int,
    private val carouselData: CarouselEntityWithCacheData,
) : suspend () -> Int {

    override suspend fun invoke(): Int = onPermissionGranted(carouselData.type)
}
