/*
 * Click handler that confirms a time slot. With a date selected, it passes the slot, that date and
 * the slot's applied flag to the callback; otherwise it shows the unexpected-error snackbar.
 */
package app.orderdatetime.ui

import androidx.compose.runtime.MutableState
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.order.DateTimeSlot
import ru.sylavan.app.domain.model.order.TimeTimeSlot
import ru.sylavan.app.presentation.order.order_date_time.ds.OrderDateTimeBottomSheetFragmentDS

class TimeSlotConfirmAction(
    private val screen: OrderDateTimeBottomSheetFragmentDS,
    private val selectedSlot: MutableState<DateTimeSlot?>,
    private val onSlotSelected: (TimeTimeSlot, DateTimeSlot, Boolean?) -> Unit,
    private val slot: TimeTimeSlot,
) : () -> Unit {
    override fun invoke() {
        // The state is read when the click happens, not when the action is built. Holding it in a
        // local lets the null check smart-cast it.
        val nonNullSlot = selectedSlot.value
        if (nonNullSlot != null) {
            onSlotSelected(slot, nonNullSlot, slot.applied)
        } else {
            screen.viewModel.showSnackbar(CommonSideEffect.SnackBar.UNEXPECTED_ERROR_SNACKBAR)
        }
    }
}
