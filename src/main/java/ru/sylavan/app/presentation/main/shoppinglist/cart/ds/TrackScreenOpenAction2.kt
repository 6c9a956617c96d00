/*
 * Re-tracks the cart screen open through the fragment when it is invoked.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

class TrackScreenOpenAction2(
    val fragment: CartFragmentDS
) : () -> Unit {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
