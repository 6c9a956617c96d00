package ru.sylavan.app.presentation.product.root

import ru.sylavan.app.domain.model.LocalProduct

/** The product's cart state: the add-to-cart button shows its quantity. */
class ProductFragmentLocalProductObserver(
    private val fragment: ProductFragment
) : (LocalProduct) -> Unit {
    override fun invoke(value: LocalProduct) {
        fragment.binding.addToCartButton.renderWith(value)
    }
}
