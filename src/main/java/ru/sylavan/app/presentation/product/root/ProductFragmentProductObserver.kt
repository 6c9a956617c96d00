package ru.sylavan.app.presentation.product.root

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

/** A loaded product: drawn on the screen and reported as shown. */
class ProductFragmentProductObserver(
    private val fragment: ProductFragment
) : (ProductEntity) -> Unit {
    override fun invoke(value: ProductEntity) {
        fragment.setProduct(value)
        fragment.productViewModel.trackShowProductDetailEvent(value.localProduct)
    }
}
