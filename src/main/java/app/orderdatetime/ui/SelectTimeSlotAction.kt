/*
 * Handles a tap on a row: it starts a scroll to the list's top in the fragment's compositionScope
 * and stores the tapped slot in the shared state.
 */
package app.orderdatetime.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState
import ru.sylavan.app.domain.model.order.DateTimeSlot
import ru.sylavan.app.presentation.order.order_date_time.ds.OrderDateTimeBottomSheetFragmentDS

internal class SelectTimeSlotAction(
    private val fragment: OrderDateTimeBottomSheetFragmentDS,
    private val slot: DateTimeSlot,
    private val listState: LazyListState,
    private val selectedSlot: MutableState<DateTimeSlot?>
) : () -> Unit {
    override fun invoke() {
        fragment.compositionScope.launch {
            scrollToSlot(listState)
        }
        // launch does not wait for the scroll, so the selection is set before the scroll finishes.
        selectedSlot.value = slot
    }
}
