/*
 * Wraps a click action so that the cart's revealed items close right after it runs.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

class ActionWithCloseRevealed(
    val onClick: () -> Unit,
    val fragment: CartFragmentDS
) : () -> Unit {
    override fun invoke() {
        onClick()
        fragment.closeAllRevealedItems()
    }
}
