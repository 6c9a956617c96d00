/*
 * Runs the fragment's service fee click handler first, then collapses any revealed cart items.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

internal class CartServiceFeeClickLambda(private val fragment: CartFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.onServiceFeeClick.invoke()
        fragment.closeAllRevealedItems()
    }
}
