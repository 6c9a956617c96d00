/*
 * Shows the cake title bottom sheet for one product in the fragment's child fragment manager and
 * wires three callbacks. Closing the sheet re-tracks the screen open, scroll-hidden events go to
 * inscription tracking, and item changes are saved and then tracked.
 */
package ru.sylavan.app.presentation.order.order_change_products

import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds.CakeTitleBottomSheetDS

/**
 * Opens cake title bottom sheet with all handlers wired.
 */
class CakeTitleSheetLauncher(
    private val fragment: OrderUpdateProductsFragment
) : Function1<LocalProduct, Unit> {
    override fun invoke(product: LocalProduct) {
        CakeTitleBottomSheetDS.show(
            fm = fragment.childFragmentManager,
            product = product,
            onBSClosed = ScreenOpenTracker(fragment),
            scrollHiddenCallback = CakeInscriptionEventHandler(fragment),
            onItemChanged = CakeInscriptionSaveHandler(fragment)
        )
    }
}
