/*
 * Applies a chosen slot to the order flow view model and closes the picker. Only when isOnline is
 * false is the slot converted, paired with true and stored, after setIncludeContextBrataVex(true)
 * is called. The picker closes in every case.
 */
package ru.sylavan.app.presentation.order.order_date_time.ds

import ru.sylavan.app.domain.model.order.DateTimeSlot
import ru.sylavan.app.domain.model.order.TimeTimeSlot

class TimeSlotSelectionHandler(
    private val fragment: OrderDateTimeBottomSheetFragmentDS
) : (TimeTimeSlot, DateTimeSlot, Boolean) -> Unit {
    override fun invoke(timeSlot: TimeTimeSlot, dateSlot: DateTimeSlot, isOnline: Boolean) {
        if (!isOnline) {
            val selectedTimeSlot = fragment.convertToSelectedTimeSlot(timeSlot, dateSlot) to true
            fragment.orderFlowViewModel.setIncludeContextBrataVex(true)
            fragment.orderFlowViewModel.setSelectedTimeSlot(selectedTimeSlot)
        }
        fragment.dismissAllowingStateLoss()
    }
}
