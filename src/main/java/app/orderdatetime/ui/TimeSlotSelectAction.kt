/*
 * Click handler that selects a time slot. With a date selected, it reports the slot and that date
 * to onSlotSelected; otherwise it shows the unexpected-error snackbar through the screen's view
 * model.
 */
package app.orderdatetime.ui

import androidx.compose.runtime.MutableState
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.order.DateTimeSlot
import ru.sylavan.app.domain.model.order.TimeTimeSlot
import ru.sylavan.app.presentation.order.order_date_time.ds.OrderDateTimeBottomSheetFragmentDS

class TimeSlotSelectAction(
    private val screen: OrderDateTimeBottomSheetFragmentDS,
    private val selectedSlot: MutableState<DateTimeSlot?>,
    private val onSlotSelected: (TimeTimeSlot, DateTimeSlot) -> Unit,
    private val slot: TimeTimeSlot,
) : () -> Unit {
    override fun invoke() {
        // The date is read at click time. Unlike the confirm action, no applied flag is passed on.
        val nonNullSlot = selectedSlot.value
        if (nonNullSlot != null) {
            onSlotSelected(slot, nonNullSlot)
        } else {
            screen.viewModel.showSnackbar(CommonSideEffect.SnackBar.UNEXPECTED_ERROR_SNACKBAR)
        }
    }
}
