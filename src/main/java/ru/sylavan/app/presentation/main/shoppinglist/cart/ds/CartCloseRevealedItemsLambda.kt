/*
 * A no-argument callback that collapses every revealed cart item; the order total row uses it as
 * its click handler.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

internal class CartCloseRevealedItemsLambda(private val fragment: CartFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.closeAllRevealedItems()
    }
}
