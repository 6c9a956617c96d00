/*
 * Callback that records a manual screen-open event and then asks the view model to load the
 * initial cart data again.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds


class ReloadInitialDataAction(private val cartFragment: CartFragmentDS) : () -> Unit {
    override fun invoke() {
        cartFragment.manuallyTrackScreenOpen()
        cartFragment.viewModel.getInitialData()
    }
}
