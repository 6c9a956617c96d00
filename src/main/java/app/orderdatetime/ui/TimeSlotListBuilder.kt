/*
 * Fills a lazy list with one row per time slot of the currently selected date, and gives each row
 * a confirm action and a select action. Both actions share slotsState, so each reads whichever
 * date is selected at click time.
 */
package app.orderdatetime.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import ru.sylavan.app.domain.model.order.DateTimeSlot
import ru.sylavan.app.domain.model.order.TimeTimeSlot
import ru.sylavan.app.presentation.order.order_date_time.ds.OrderDateTimeBottomSheetFragmentDS

class TimeSlotListBuilder(
    private val slotsState: MutableState<DateTimeSlot?>,
    private val screen: OrderDateTimeBottomSheetFragmentDS,
    private val onSlotSelectedWithFlag: (TimeTimeSlot, DateTimeSlot, Boolean?) -> Unit,
    private val onSlotSelected: (TimeTimeSlot, DateTimeSlot) -> Unit,
) : LazyListScope.() -> Unit {
    override fun invoke(scope: LazyListScope) {
        val value = slotsState.value?.timeslots
        // A null state, a date with null timeslots or an empty list adds no rows.
        if (!value.isNullOrEmpty()) {
            // Keys come from TimeSlotIdMapper, and Compose requires them to be unique within the
            // list. The index argument is not used.
            scope.itemsIndexed(
                items = value,
                key = TimeSlotIdMapper,
            ) { _, item ->
                screen.TimeSlotItem(
                    slot = item,
                    onApply = TimeSlotConfirmAction(screen, slotsState, onSlotSelectedWithFlag, item),
                    onSelect = TimeSlotSelectAction(screen, slotsState, onSlotSelected, item),
                )
            }
        }
    }
}
