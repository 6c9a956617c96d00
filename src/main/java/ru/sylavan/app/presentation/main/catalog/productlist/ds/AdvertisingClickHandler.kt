/*
 * Handles a tap on an advertising banner by tracking the click and then showing the marking sheet,
 * with NoOpAction as its close callback.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.advertisingerid.AdvertisingEridBottomSheetDS

internal class AdvertisingClickHandler(
    private val fragment: ProductListFragmentDS,
) : (CategoryBanner) -> Unit {
    override fun invoke(banner: CategoryBanner) {
        fragment.viewModel.trackAdvertisingClick(banner)
        // The banner must have an advertising marking; a null one throws here, after the click has
        // already been tracked.
        AdvertisingEridBottomSheetDS.show(
            fm = fragment.childFragmentManager,
            advertisingMarking = banner.advertisingMarking!!,
            onBSClosed = NoOpAction,
        )
    }
}
