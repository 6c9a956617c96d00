package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.ShoppingListProduct

// Close all revealed items, then run the action for the bound product.
internal class ProductActionThenClose(
    private val onProductAction: (ShoppingListProduct) -> Unit,
    private val product: ShoppingListProduct,
    private val screen: ShoppingListMainFragmentDS,
) : () -> Unit {
    /**
     * Same order as the unbound variant: close revealed rows first, then act on the fixed product.
     */
    override fun invoke() {
        screen.closeAllRevealedItems()
        onProductAction(product)
    }
}
