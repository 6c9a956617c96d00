package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.main.shoppinglist.cart.clear_cart.ds.ClearCartBottomSheetDS

class ShowClearCartSheetAction(private val cartFragment: CartFragmentDS) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Collapses open rows before showing the sheet; the empty string is passed as is.
     */
    override fun invoke() {
        cartFragment.viewModel.setCommonItemsStateClose("")
        // The sheet is hosted by the fragment's child manager, so it goes away with the cart
        // fragment.
        ClearCartBottomSheetDS.show(
            fmTag = cartFragment.childFragmentManager,
            onClearAll = ClearAllConfirmedAction(cartFragment),
            onTrackEvent = TrackClearCartDialogEvent(cartFragment),
            onTrackScreenOpen = TrackScreenOpenAction(cartFragment),
        )
    }
}
