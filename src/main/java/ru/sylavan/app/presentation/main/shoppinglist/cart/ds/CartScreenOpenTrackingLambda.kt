/*
 * A callback that triggers the fragment's manual screen-open tracking; it is used as the erid
 * sheet's onScreenShow.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

internal class CartScreenOpenTrackingLambda(private val fragment: CartFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
