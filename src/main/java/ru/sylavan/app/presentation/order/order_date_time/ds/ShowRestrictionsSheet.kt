/*
 * Opens the restrictions bottom sheet in the given fragment's child fragment manager.
 */
package ru.sylavan.app.presentation.order.order_date_time.ds

class ShowRestrictionsSheet(
    private val fragment: OrderDateTimeBottomSheetFragmentDS
) : () -> Unit {
    override fun invoke() {
        CheckoutTimeslotRestrictionsBottomSheetDS.show(fragment.childFragmentManager)
    }
}
