/*
 * Runs the given action, then asks the fragment to close every revealed item.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

class CloseRevealedItemsAction4(private val action: () -> Unit, private val fragment: CartFragmentDS) : Function0<Unit> {
    override fun invoke() {
        action()
        fragment.closeAllRevealedItems()
    }
}
