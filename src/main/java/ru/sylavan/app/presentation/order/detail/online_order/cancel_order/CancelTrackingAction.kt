/*
 * Confirmation-sheet action that clears isTrackingBottomsSheetClosed, reports trackCancel with the
 * sheet's screenId, and then dismisses the sheet.
 */
package ru.sylavan.app.presentation.order.detail.online_order.cancel_order

class CancelTrackingAction(
    private val sheet: CancelOrderConfirmationBottomSheetDS,
) : () -> Unit {
    override fun invoke() {
        sheet.isTrackingBottomsSheetClosed = false
        sheet.trackCancel(sheet.screenId)
        sheet.dismissAllowingStateLoss()
    }
}
