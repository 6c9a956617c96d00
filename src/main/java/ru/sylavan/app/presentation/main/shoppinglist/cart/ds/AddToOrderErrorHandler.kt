package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.presentation.add_to_order.ds.CreateOrderWarningBottomSheetDS
import ru.sylavan.app.domain.analytics.EcomScreen

/**
 * The Unit event carries no data; the warning sheet is always shown with an empty message.
 */
internal class AddToOrderErrorHandler(private val ds: CartFragmentDS) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // Uses the child fragment manager so the sheet belongs to this fragment's lifecycle.
        CreateOrderWarningBottomSheetDS.show(
            message = "",
            screenId = EcomScreen.CART_UNSUCCESSFULL_ADD_TO_EXISTING_ORDER,
            fm = ds.childFragmentManager,
            onBSClosed = {}
        )
    }
}
