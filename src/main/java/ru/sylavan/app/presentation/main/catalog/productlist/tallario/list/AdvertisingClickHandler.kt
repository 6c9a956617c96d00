/*
 * Handles a tap on an advertising banner by tracking the click through the fragment's view model
 * and then showing the advertising marking bottom sheet, whose close callback does nothing.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.advertisingerid.AdvertisingEridBottomSheetDS

// Adapter for Function1
class AdvertisingClickHandler(private val fragment: TallaRioListFragmentDS) : Function1<CategoryBanner, Unit> {
    override fun invoke(banner: CategoryBanner) {
        fragment.viewModel.trackAdvertisingClick(banner)
        // The banner must carry a non-null advertisingMarking, or the !! throws after the click
        // was already tracked.
        fragment.childFragmentManager.let { fm -> AdvertisingEridBottomSheetDS.show(
            fm,
            banner.advertisingMarking!!,
            onBSClosed = NoOpAdvertisingCallback
        ) }
    }
}
