/*
 * A no-argument callback that collapses all revealed items in the cart fragment.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

internal class CartDismissRevealedItemsLambda(private val fragment: CartFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.closeAllRevealedItems()
    }
}
