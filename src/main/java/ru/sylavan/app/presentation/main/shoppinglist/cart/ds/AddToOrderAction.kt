/*
 * Passes an add-to-order tap straight to the cart fragment's view model.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

class AddToOrderAction(
    val fragment: CartFragmentDS
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onAddToOrderClick()
    }
}
