/*
 * Each call closes every revealed item on the given screen through closeAllRevealedItems.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

internal class CloseRevealedItemsAction(
    private val screen: ShoppingListMainFragmentDS,
) : () -> Unit {
    override fun invoke() {
        screen.closeAllRevealedItems()
    }
}
