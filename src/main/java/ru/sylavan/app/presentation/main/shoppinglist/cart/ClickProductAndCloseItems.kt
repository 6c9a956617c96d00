/*
 * Wraps a product click so that the given OnClickProduct runs first for the captured product, and
 * the fragment then closes all revealed items.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.ShoppingListProduct

private class ClickProductAndCloseItems(
    private val onClick: OnClickProduct,
    private val product: ShoppingListProduct,
    private val fragment: ShoppingListMainFragmentDS
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(product)
        fragment.closeAllRevealedItems()
    }
}
