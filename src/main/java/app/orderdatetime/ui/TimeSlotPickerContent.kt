/*
 * Composable body of the date-and-time picker. It picks an initial date, keeps the selected date
 * in remembered state and passes that state, together with the date and time list states, to
 * ShowTimeSlots. A launched effect scrolls both lists to the chosen positions whenever the applied
 * time index changes.
 */
package app.orderdatetime.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import ru.sylavan.app.domain.model.order.DateTimeSlot
import ru.sylavan.app.domain.model.order.TimeSlots
import ru.sylavan.app.domain.model.order.TimeTimeSlot
import ru.sylavan.app.presentation.order.order_date_time.ds.OrderDateTimeBottomSheetFragmentDS

@Composable
fun ColumnScope.TimeSlotPickerContent(
    slots: TimeSlots?,
    screen: OrderDateTimeBottomSheetFragmentDS,
    onSlotSelectedWithFlag: (TimeTimeSlot, DateTimeSlot, Boolean?) -> Unit,
    onSlotSelected: (TimeTimeSlot, DateTimeSlot) -> Unit,
) {
    // Prefers the first date that is applied and not disabled, else the first enabled date. It is
    // null when slots or its list is null, or when every date is disabled. Example: for [disabled,
    // enabled, applied and enabled] it picks the third.
    val initialSlot =
        slots?.dateTimeSlots?.let { dateSlots ->
            dateSlots.firstOrNull { it.applied && !it.disable }
                ?: dateSlots.firstOrNull { !it.disable }
        }
    // Keyed on initialSlot, so new data that yields a different initial date replaces the user's
    // current selection.
    val selectedDate = remember(initialSlot) { mutableStateOf(initialSlot) }
    val timeListState = rememberLazyListState()
    val dateListState = rememberLazyListState()
    val timeSlot = selectedDate.value
    val applied = timeSlot?.timeslots?.firstOrNull { it.applied }
    // Starts at -1, survives recomposition and is used only by scrollToSelectedSlots.
    val scrollIndexState = remember { mutableIntStateOf(-1) }
    // Uses the initial date, not the current selection. It is -1 when initialSlot is null but the
    // list exists, and 0 when slots or its list is null.
    val index = slots?.dateTimeSlots?.indexOf(initialSlot) ?: 0
    // Position of the applied time within the selected date: -1 when no time is applied, 0 when no
    // date is selected. The effect below restarts only when this value changes.
    val selectedTimeSlot = timeSlot?.timeslots?.indexOf(applied) ?: 0

    // прокрутка списков к выбранным дате и времени
    LaunchedEffect(selectedTimeSlot) {
        screen.scrollToSelectedSlots(
            dateIndex = index,
            dateListState = dateListState,
            timeIndex = selectedTimeSlot,
            timeListState = timeListState,
            scrollIndexState = scrollIndexState,
        )
    }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        screen.ShowTimeSlots(
            slots = slots,
            selectedSlot = selectedDate,
            dateListState = dateListState,
            timeListState = timeListState,
            onSlotSelectedWithFlag = onSlotSelectedWithFlag,
            onSlotSelected = onSlotSelected,
        )
    }
}
