/*
 * A callback that triggers the fragment's manual screen-open tracking; it is handed to the
 * replacement info sheet.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

internal class CartManualScreenOpenLambda(private val fragment: CartFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
