/*
 * Binds a fixed carousel entry to a suspending two-argument callback, so callers only supply the
 * index when invoking it.
 */
package productscreen

import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData

class CarouselItemCoroutine(
    private val onPermissionGranted: suspend (CarouselEntityWithCacheData, Int) -> Unit,
    private val carouselData: CarouselEntityWithCacheData,
) : suspend (Int) -> Unit {

    override suspend fun invoke(index: Int) = onPermissionGranted(carouselData, index)
}
