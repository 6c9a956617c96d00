/*
 * Records a click on a banner's advertising marking via the view model, then shows that marking in
 * a bottom sheet.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.advertisingerid.AdvertisingEridBottomSheetDS

class AdvertisingMarkingAction(
    private val fragment: AlreadyBoughtFragmentDS
) : (CategoryBanner) -> Unit {
    override fun invoke(banner: CategoryBanner) {
        fragment.viewModel.trackAdvertisingClick(banner)
        // Needs a non-null marking, or this throws; closing the sheet does nothing.
        AdvertisingEridBottomSheetDS.show(
            fragment.childFragmentManager,
            banner.advertisingMarking!!,
            onBSClosed = EmptyUnitAction
        )
    }
}
