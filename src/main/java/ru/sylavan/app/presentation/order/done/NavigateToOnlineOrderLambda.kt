/*
 * Leaves the done sheet for the online order screen. It disables close tracking, logs the
 * order-detail event, navigates using the created order number (or an empty one), refreshes tab
 * bar counters and dismisses the sheet.
 */
package ru.sylavan.app.presentation.order.done

import androidx.navigation.fragment.findNavController

internal class NavigateToOnlineOrderLambda(private val sheet: OrderDoneBottomSheetDS) : ()->Unit {
    override fun invoke() {
        sheet.isTrackingBottomsSheetClosed = false;
        sheet.orderViewModel.trackGoToOrderDetailEvent()
        sheet.navigator.navigateFromOrderToOnlineOrder(
            sheet.findNavController(), sheet.orderViewModel.createdOrderData?.orderNumber ?: ""
        )
        // Set before the dismiss so the sheet sees the flag when it is torn down.
        sheet.dismissDialogOnDestroy = false
        sheet.appActivityViewModel.updateTabBarCounters()
        sheet.dismissAllowingStateLoss()
    }
}
