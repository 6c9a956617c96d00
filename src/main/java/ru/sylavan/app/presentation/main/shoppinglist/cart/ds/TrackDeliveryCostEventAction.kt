/*
 * Forwards each delivery-cost dialog event string unchanged to the fragment's view model for
 * tracking.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

class TrackDeliveryCostEventAction(private val fragment: CartFragmentDS) : (String) -> Unit {
    override fun invoke(event: String) {
        fragment.viewModel.trackDeliveryCostDialogEvent(event)
    }
}
