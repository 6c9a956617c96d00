package app.stores.schedule

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.Flow as g_2
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.stores.schedule.ds.ScheduleScreen
import schedule.ScheduleState

// Recomposes the schedule screen with the arguments of the previous composition
class ScheduleScreenRecomposeLambda(
    val title: String,
    val enabled: Boolean,
    val state: ScheduleState,
    val sideEffects: g_2<CommonSideEffect>,
    val onNavigate: (CommonNavigation) -> Unit,
    val onAction: () -> Unit,
    val padding: Dp,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Setting bit 1 in changed forces the recompose; every other argument is the captured value
     * from the previous call.
     */
    override fun invoke(p1: Composer, p2: Int) {
        ScheduleScreen(
            title, enabled, state, sideEffects, onNavigate, onAction, padding, p1,
            updateChangedFlags(changed or 1)
        )
    }
}
