/*
 * Calls the wrapped action first, then closes the fragment's revealed items afterward.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

class InvokeThenCloseRevealedItems(private val action: () -> Unit, private val fragment: CartFragmentDS) : Function0<Unit> {
    override fun invoke() {
        action()
        fragment.closeAllRevealedItems()
    }
}
