/*
 * Forwards each event string from the clear-cart dialog unchanged to the view model's
 * trackClearCartDialogEvent.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds


/** Аналитика событий диалога очистки корзины. */
class TrackClearCartDialogEvent(private val cartFragment: CartFragmentDS) : (String) -> Unit {
    override fun invoke(event: String) {
        cartFragment.viewModel.trackClearCartDialogEvent(event)
    }
}
