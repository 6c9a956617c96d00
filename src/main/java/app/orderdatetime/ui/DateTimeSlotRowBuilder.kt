/*
 * Fills a lazy list with one row per date-time slot, keyed through DeliveryDatePairMapper. Each
 * row counts as selected when its timeSliceKey equals the one stored in timeSlots, not the one in
 * selectedSlot. Each row also gets a SelectTimeSlotAction that shares this builder's list state
 * and selection state.
 */
package app.orderdatetime.ui

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import ru.sylavan.app.domain.model.order.DateTimeSlot
import ru.sylavan.app.domain.model.order.TimeSlots
import ru.sylavan.app.presentation.order.order_date_time.ds.OrderDateTimeBottomSheetFragmentDS

internal class DateTimeSlotRowBuilder(
    private val timeSlots: TimeSlots?,
    private val selectedSlot: MutableState<DateTimeSlot?>,
    private val fragment: OrderDateTimeBottomSheetFragmentDS,
    private val listState: LazyListState
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The !! throws when timeSlots or its dateTimeSlots is null, so the list must only be
        // built once the slots are loaded.
        scope.itemsIndexed(
            items = timeSlots?.dateTimeSlots!!,
            key = DeliveryDatePairMapper,
            itemContent = { _, slot ->
                timeSlots?.let { timeSlots ->
                    TimeSlotRow(
                        slot = slot,
                        isSelected = timeSlots.timeSliceKey == slot.timeSliceKey,
                        onSelect = SelectTimeSlotAction(
                            fragment = fragment,
                            slot = slot,
                            listState = listState,
                            selectedSlot = selectedSlot
                        )
                    )
                }
            })
    }
}
