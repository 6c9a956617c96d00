/*
 * Callback that only calls manuallyTrackScreenOpen; it runs when the clear-cart sheet closes.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds


class TrackScreenOpenAction(private val cartFragment: CartFragmentDS) : () -> Unit {
    override fun invoke() {
        cartFragment.manuallyTrackScreenOpen()
    }
}
