/*
 * No-argument callback that only asks the fragment to close all revealed items.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds


class CloseRevealedItemsAction2(private val cartFragment: CartFragmentDS) : () -> Unit {
    override fun invoke() {
        cartFragment.closeAllRevealedItems()
    }
}
