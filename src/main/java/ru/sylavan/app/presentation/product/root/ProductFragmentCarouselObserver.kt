package ru.sylavan.app.presentation.product.root

import ru.sylavan.app.data.model.response.CarouselEntity
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

/**
 * The product's carousels: handed to the carousel list as its rows (in their order), each product
 * with the picker at rest: its cart quantity when it has one, else the add icon.
 */
class ProductFragmentCarouselObserver(
    private val fragment: ProductFragment
) : (List<CarouselEntity>) -> Unit {
    override fun invoke(value: List<CarouselEntity>) {
        fragment.carouselAdapter.items = value.mapIndexed { index, tape ->
            CarouselEntityWithCacheData(
                type = tape.type,
                name = tape.name,
                deeplink = tape.deeplink,
                categoryId = tape.categoryId,
                products = tape.products.map { product ->
                    ProductEntityWithBadgeCacheData(
                        product,
                        emptyMap(),
                        if ((product.quantity ?: 0.0) > 0.0) PickerState.QUANTITY_IN_CART_ICON else PickerState.ADD_TO_CART_ICON
                    )
                },
                position = index,
                maxViewHolderHeight = 0
            )
        }
    }
}
