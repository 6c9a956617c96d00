/*
 * A function object that, when called, asks the cart fragment to close all revealed items.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

class CloseRevealedItemsAction(
    private val cartFragment: CartFragmentDS
) : () -> Unit {
    override fun invoke() {
        cartFragment.closeAllRevealedItems()
    }
}
