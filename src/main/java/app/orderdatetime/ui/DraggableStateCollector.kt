/*
 * Decides whether the timeslot restrictions sheet can be dragged, based on how far a lazy list has
 * been scrolled.
 */
package app.orderdatetime.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import ru.sylavan.app.presentation.order.order_date_time.ds.CheckoutTimeslotRestrictionsBottomSheetDS

class DraggableStateCollector(
    private val screen: CheckoutTimeslotRestrictionsBottomSheetDS,
    private val listState: LazyListState,
) {
    suspend fun CoroutineScope.collect() {
        // если скроллимся, то панель закрытия не двигаем
        screen.setDraggable(listState.firstVisibleItemIndex == 0)
    }
}
