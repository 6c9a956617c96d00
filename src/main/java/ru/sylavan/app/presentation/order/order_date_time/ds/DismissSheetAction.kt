/*
 * Callable that dismisses the given restrictions sheet, allowing state loss.
 */
package ru.sylavan.app.presentation.order.order_date_time.ds

class DismissSheetAction(
    private val sheet: CheckoutTimeslotRestrictionsBottomSheetDS
) : () -> Unit {
    override fun invoke() {
        sheet.dismissAllowingStateLoss()
    }
}
