/*
 * Forwards a cake bottom sheet event name to the cart view model's tracker.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

class CakeBottomSheetEventTracker(
    val fragment: CartFragmentDS
) : (String) -> Unit {
    override fun invoke(event: String) {
        fragment.viewModel.trackCakeBottomSheetEvent(event)
    }
}
