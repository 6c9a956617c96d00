/*
 * Holds the seven arguments of one schedule screen call so the same call can be made again; each
 * invocation passes the stored fields straight to ScheduleScreen.
 */
package app.stores.schedule

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.stores.schedule.ds.ScheduleScreen

// The schedule screen with the arguments of the previous composition
class ScheduleScreenRecomposeLambda(
    val title: String,
    val enabled: Boolean,
    val state: AppError?,
    val sideEffects: Flow<CommonSideEffect>,
    val onNavigate: (CommonNavigation) -> Unit,
    val onAction: () -> Unit,
    val padding: Dp
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so this list must follow ScheduleScreen's parameter order;
        // nothing beyond the stored fields is used.
        ScheduleScreen(title, enabled, state, sideEffects, onNavigate, onAction, padding)
    }
}
