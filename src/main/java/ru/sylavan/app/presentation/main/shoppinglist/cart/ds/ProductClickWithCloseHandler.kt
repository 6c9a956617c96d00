/*
 * Runs the given product handler, then closes the cart's revealed items.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.domain.model.LocalProduct

class ProductClickWithCloseHandler(
    val productHandler: (LocalProduct) -> Unit,
    val fragment: CartFragmentDS
) : (LocalProduct) -> Unit {
    override fun invoke(product: LocalProduct) {
        productHandler(product)
        fragment.closeAllRevealedItems()
    }
}
