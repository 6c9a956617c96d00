/*
 * Handles a tap on a banner's advertising marking: it collapses revealed cart rows, then opens the
 * erid bottom sheet and passes a callback that records a manual cart screen-open event.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.advertisingerid.AdvertisingEridBottomSheetDS

internal class CartAdvertisingEridLambda(private val fragment: CartFragmentDS) : (CategoryBanner) -> Unit {
    override fun invoke(banner: CategoryBanner) {
        fragment.closeAllRevealedItems()
        // banner.advertisingMarking must be non-null here, because the !! throws before the sheet
        // opens.
        AdvertisingEridBottomSheetDS.show(
            childFragmentManager = fragment.childFragmentManager,
            erid = banner.advertisingMarking!!,
            onScreenShow = CartScreenOpenTrackingLambda(fragment)
        )
    }
}
