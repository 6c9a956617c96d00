/*
 * Confirmation-sheet action that clears the closed flag, records trackYes, runs onCancelOrder, and
 * only after that dismisses the sheet.
 */
package ru.sylavan.app.presentation.order.detail.online_order.cancel_order

class ConfirmCancelAction(
    private val sheet: CancelOrderConfirmationBottomSheetDS,
) : () -> Unit {
    override fun invoke() {
        sheet.isTrackingBottomsSheetClosed = false
        sheet.trackYes(sheet.screenId)
        sheet.onCancelOrder()
        sheet.dismissAllowingStateLoss()
    }
}
