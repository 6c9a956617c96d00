/*
 * When invoked, makes the fragment manually record that the screen opened.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

class TrackScreenOpenAction3(private val fragment: CartFragmentDS) : Function0<Unit> {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
