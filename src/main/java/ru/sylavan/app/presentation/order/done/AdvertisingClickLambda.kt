/*
 * Handles a tap on a banner's advertising marking: logs the click through the sheet's view model,
 * then opens the marking sheet, which re-tracks the screen open when it closes.
 */
package ru.sylavan.app.presentation.order.done

import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.advertisingerid.AdvertisingEridBottomSheetDS

internal class AdvertisingClickLambda(private val sheet: OrderDoneBottomSheetDS) : (CategoryBanner)->Unit {
    override fun invoke(banner: CategoryBanner) {
        sheet.viewModel.trackAdvertisingClick(banner, sheet.screenId)
    AdvertisingEridBottomSheetDS.show(
   sheet.childFragmentManager,
        banner.advertisingMarking!!,
        onBSClosed = TrackScreenOpenLambda(sheet)
    )
}
}
