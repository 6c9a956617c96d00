/*
 * Scrolls two picker lists to chosen positions, in a coroutine launched on the fragment's
 * composition scope, so invoke returns at once. The first list moves only when index is not -1 and
 * differs from pickerState. pickerState is updated before scrolling, so a later call with the same
 * index does nothing. The second list scrolls only after the first one has moved.
 */
package app.orderdatetime.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.sylavan.app.presentation.order.order_date_time.ds.OrderDateTimeBottomSheetFragmentDS

internal class OrderDateTimePickerEffect(
    private val fragmentDs: OrderDateTimeBottomSheetFragmentDS,
    private val index: Int,
    private val listState: LazyListState,
    private val secondIndex: Int,
    private val secondListState: LazyListState,
    private val pickerState: MutableIntState,
) {
    operator fun invoke() {
        fragmentDs.compositionScope.launch {
            // For example, with index 3, pickerState 0 and secondIndex 5, the first list starts
            // scrolling after 200 ms. The second list starts 300 ms after the first animation
            // ends.
            delay(200L)
            // -1 means there is no position to scroll to
            if (index != -1) {
                if (index != pickerState.intValue) {
                    pickerState.intValue = index
                    listState.animateScrollToItem(index)
                    delay(300L)
                    if (secondIndex != -1) {
                        secondListState.animateScrollToItem(secondIndex)
                    }
                }
            }
        }
    }
}
