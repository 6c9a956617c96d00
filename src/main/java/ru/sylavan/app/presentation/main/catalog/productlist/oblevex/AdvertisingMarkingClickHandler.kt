/*
 * Records an advertising-marking click on a category banner, then opens the marking bottom sheet,
 * whose close callback does nothing.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.advertisingerid.AdvertisingEridBottomSheetDS

class AdvertisingMarkingClickHandler(
    private val fragment: OblevexFragmentDS
) : (CategoryBanner) -> Unit {
    override fun invoke(banner: CategoryBanner) {
        fragment.viewModel.trackAdvertisingClick(banner)
        // The banner's advertisingMarking must be non-null; the click has already been tracked
        // when this is checked.
        AdvertisingEridBottomSheetDS.show(
            fragment.childFragmentManager,
            banner.advertisingMarking!!
        ) {
            // do nothing
        }
    }
}
