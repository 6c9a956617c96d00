/*
 * Closes the restrictions sheet, first raising the view model's save signal when the user
 * confirmed.
 */
package ru.sylavan.app.presentation.order.order_date_time.ds

class SaveSlotAndDismiss(
    private val sheet: CheckoutTimeslotRestrictionsBottomSheetDS
) : (Boolean) -> Unit {
    override fun invoke(isConfirmed: Boolean) {
        if (isConfirmed) {
            sheet.viewModel.callSaveSlotSignal()
        }
        sheet.dismissAllowingStateLoss()
    }
}
