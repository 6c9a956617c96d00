/*
 * Calls setCommonItemsStateClose with an empty string and then opens the clear-cart bottom sheet
 * in the fragment's child fragment manager. Its confirm, dialog-analytics and sheet-closed
 * callbacks all wrap the same fragment.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.presentation.main.shoppinglist.cart.clear_cart.ds.ClearCartBottomSheetDS

class ShowClearCartSheetAction(private val cartFragment: CartFragmentDS) : () -> Unit {
    override fun invoke() {
        cartFragment.viewModel.setCommonItemsStateClose("")
        ClearCartBottomSheetDS.show(
            fm = cartFragment.childFragmentManager,
            onClear = ClearAllConfirmedAction(cartFragment),
            clearCartDialogEvent = TrackClearCartDialogEvent(cartFragment),
            onBSClosed = TrackScreenOpenAction(cartFragment),
        )
    }
}
