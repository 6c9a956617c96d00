package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.ShoppingListProduct

// Close all revealed items, then run the action for the given product.
internal class CloseItemsThenProductAction(
    private val onProductAction: (ShoppingListProduct) -> Unit,
    private val screen: ShoppingListMainFragmentDS,
) : (ShoppingListProduct) -> Unit {
    /**
     * Closing revealed rows before the action keeps rows from staying swiped open after it.
     */
    override fun invoke(product: ShoppingListProduct) {
        screen.closeAllRevealedItems()
        onProductAction(product)
    }
}
