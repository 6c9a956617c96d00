/*
 * Closes all revealed swipe items in the cart fragment when it is invoked.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

class CloseRevealedItemsAction3(
    val fragment: CartFragmentDS
) : () -> Unit {
    override fun invoke() {
        fragment.closeAllRevealedItems()
    }
}
