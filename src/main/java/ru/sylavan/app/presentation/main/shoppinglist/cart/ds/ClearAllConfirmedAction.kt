/*
 * Confirmation callback for clearing the cart: it records two analytics events, the second tagged
 * "order_clear_cart", and then asks the view model to clear the cart.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds


/** Подтверждение очистки корзины. */
class ClearAllConfirmedAction(private val cartFragment: CartFragmentDS) : () -> Unit {
    override fun invoke() {
        cartFragment.viewModel.trackClearDone()
        cartFragment.viewModel.trackClearCartDialogEvent("order_clear_cart")
        cartFragment.viewModel.onClearAllDone()
    }
}
