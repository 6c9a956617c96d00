/*
 * Function object that returns a carousel entry's type, which may be null.
 */
package app.product.compose

import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData

internal object CarouselTypeSelector : (CarouselEntityWithCacheData) -> Any? {
    override fun invoke(carouselTape: CarouselEntityWithCacheData): Any? = carouselTape.type
}
