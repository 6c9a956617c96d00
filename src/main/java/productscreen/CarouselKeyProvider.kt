/*
 * Supplies a tape's type as its key, so tapes sharing a type get equal keys.
 */
package productscreen

import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData

public object CarouselKeyProvider : Function1<CarouselEntityWithCacheData, Int> {
    public override fun invoke(carouselTape: CarouselEntityWithCacheData): Int = carouselTape.type
}
