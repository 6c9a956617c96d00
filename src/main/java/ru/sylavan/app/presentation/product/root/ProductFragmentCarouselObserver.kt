package ru.sylavan.app.presentation.product.root

import ru.sylavan.app.data.model.response.CarouselEntity

/** The product's carousels: handed to the carousel list. */
class ProductFragmentCarouselObserver(
    private val fragment: ProductFragment
) : (List<CarouselEntity>) -> Unit {
    override fun invoke(value: List<CarouselEntity>) {
        fragment.carouselAdapter.items = value
    }
}
