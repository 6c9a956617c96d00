/*
 * Turns OrderDateTimePickerScreen into a (Composer, Int) -> Unit value by capturing all of its
 * arguments when the object is built. invoke forwards the captured values to the screen, so
 * changing any input means building a new instance.
 */
package app.orderdatetime.ui

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.Header
import ru.sylavan.app.domain.model.order.DateTimeSlot
import ru.sylavan.app.domain.model.order.TimeSlots
import ru.sylavan.app.domain.model.order.TimeTimeSlot
import ru.sylavan.app.presentation.order.order_date_time.ds.OrderDateTimeBottomSheetFragmentDS
import tracking.ErrorTrackingData

class TimeSlotPickerScreenInvoker(
    private val screen: OrderDateTimeBottomSheetFragmentDS,
    private val slots: TimeSlots,
    private val header: Header,
    private val onBack: () -> Unit,
    private val onNavigation: (CommonNavigation) -> Unit,
    private val sideEffects: Flow<CommonSideEffect>,
    private val expanded: Boolean,
    private val errorTrackingData: ErrorTrackingData,
    private val onSlotSelectedWithFlag: (TimeTimeSlot, DateTimeSlot, Boolean?) -> Unit,
    private val onSlotSelected: (TimeTimeSlot, DateTimeSlot) -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The callbacks are passed through unchanged, so back, navigation and slot events reach
        // the handlers of whoever built this object.
        screen.OrderDateTimePickerScreen(
            slots = slots,
            header = header,
            onBack = onBack,
            onNavigation = onNavigation,
            sideEffects = sideEffects,
            expanded = expanded,
            errorTrackingData = errorTrackingData,
            onSlotSelectedWithFlag = onSlotSelectedWithFlag,
            onSlotSelected = onSlotSelected,
        )
    }
}
