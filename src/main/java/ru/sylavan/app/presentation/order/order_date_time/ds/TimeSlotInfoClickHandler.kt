/*
 * Forwards a slot info click to the fragment's view model, reading the restrictions from the
 * current slots state at click time. A null state passes null restrictions, so neither a snackbar
 * nor a sheet is shown. The sheet-opening callback targets the same fragment.
 */
package ru.sylavan.app.presentation.order.order_date_time.ds

import androidx.compose.runtime.State
import ru.sylavan.app.domain.model.order.DateTimeSlot
import ru.sylavan.app.domain.model.order.TimeSlots
import ru.sylavan.app.domain.model.order.TimeTimeSlot

class TimeSlotInfoClickHandler(
    private val fragment: OrderDateTimeBottomSheetFragmentDS,
    private val slotsState: State<TimeSlots?>
) : (TimeTimeSlot, DateTimeSlot) -> Unit {
    override fun invoke(timeSlot: TimeTimeSlot, dateSlot: DateTimeSlot) {
        fragment.viewModel.handleOnTimeSlotInfoClick(
            timeSlot = timeSlot,
            dateSlot = dateSlot,
            timeslotsRestrictions = slotsState.value?.timeslotsRestrictions,
            onOpenBS = ShowRestrictionsSheet(fragment)
        )
    }
}
