package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.ShoppingListProduct

// Navigate to the copy screen for the given product.
private class CopyProductAction(
    private val screen: ShoppingListMainFragmentDS,
) : (ShoppingListProduct) -> Unit {
    /**
     * Passes the product straight to the screen's copy navigation.
     */
    override fun invoke(product: ShoppingListProduct) {
        screen.navigateToCopy(product)
    }
}
