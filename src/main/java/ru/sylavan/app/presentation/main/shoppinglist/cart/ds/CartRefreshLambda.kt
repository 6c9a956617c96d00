/*
 * A callback that navigates the cart fragment to the catalog when invoked.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

internal class CartRefreshLambda(private val fragment: CartFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.navigateToCatalog()
    }
}
