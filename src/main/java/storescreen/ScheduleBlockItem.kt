/*
 * Lazy list item for the schedule block, reading the schedule status from the screen state and
 * forwarding taps to onScheduleClick, which ScheduleBlock takes as onSchedule.
 */
package storescreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.stores.store.ds.ScheduleBlock
import ru.sylavan.app.presentation.stores.store.ds.StoreScreenState

class ScheduleBlockItem(val state: StoreScreenState,val onScheduleClick:() -> Unit) {

    @Composable
    operator fun invoke(scope: LazyItemScope)  = ScheduleBlock(
        scheduleStatus = state.scheduleStatus,
        onSchedule = onScheduleClick
    )
}
