/*
 * Callback that only calls manuallyTrackScreenOpen, the same body as TrackScreenOpenAction.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds


class TrackScreenOpenOnResumeAction(private val cartFragment: CartFragmentDS) : () -> Unit {
    override fun invoke() {
        cartFragment.manuallyTrackScreenOpen()
    }
}
