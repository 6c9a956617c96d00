/*
 * Opens the cake title bottom sheet for a product and wires its callbacks back to the cart
 * fragment. Closing the sheet re-tracks the screen open, scroll-hidden events go to the tracker,
 * and item changes go to the inscription handler.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds.CakeTitleBottomSheetDS

class CakeTitleSheetLauncher(
    val fragment: CartFragmentDS
) : (LocalProduct) -> Unit {
    override fun invoke(localProduct: LocalProduct) {
        // The sheet is hosted in the child fragment manager, so its lifetime is tied to the cart
        // fragment. The inscription handler gets the same product that opened the sheet.
        CakeTitleBottomSheetDS.show(
            fm = fragment.childFragmentManager,
            product = localProduct,
            onBSClosed = ScreenOpenTrackingCallback(fragment),
            scrollHiddenCallback = CakeBottomSheetEventTracker(fragment),
            onItemChanged = CakeInscriptionHandler(fragment, localProduct)
        )
    }
}
