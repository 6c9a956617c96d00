/*
 * Updates carousels for one changed product. Each product whose id matches the held product's id
 * becomes a copy with that product's picker state and quantity. Other products, and the order of
 * products and carousels, stay as they are. The rebuilt list is passed to bk.a_2.b, whose result
 * is returned as Any.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData

class CarouselQuantityUpdater(private val data: ProductEntityWithBadgeCacheData) :
    (Collection<CarouselEntityWithCacheData>) -> Any {
    override fun invoke(
        carousels: Collection<CarouselEntityWithCacheData>
    ): Any {
        return carousels.map { carousel ->
            val carouselProducts: List<ProductEntityWithBadgeCacheData> =
                carousel.products.map { item ->
                    if (item.id == data.id) {
                        item.makeCopy(
                            pickerState = data.pickerState,
                            quantity = data.item.quantity
                        )
                    } else {
                        item
                    }
                }
            carousel.copy(
                products = carouselProducts
            )
        }.let { carouselsList ->
            bk.a_2.b(carouselsList)
        }
    }
}
