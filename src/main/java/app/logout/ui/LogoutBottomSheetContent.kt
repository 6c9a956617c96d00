/*
 * Wraps a logout bottom sheet so that calling the instance renders it. The constructor captures
 * visibility, an optional AppError, an optional side-effect flow, an optional navigation handler
 * and four callbacks. invoke passes each of them unchanged to LogoutBottomSheetScreen on the held
 * LogoutBottomSheetDS.
 */
package app.logout.ui

import androidx.compose.runtime.Composable
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.profile.review.dialog.LogoutBottomSheetDS

class LogoutBottomSheetContent(
    private val sheet: LogoutBottomSheetDS,
    private val isVisible: Boolean,
    private val sheetState: AppError?,
    private val sideEffects: Flow<CommonSideEffect>?,
    private val onNavigation: ((CommonNavigation) -> Unit)?,
    private val onLogoutThisDevice: () -> Unit,
    private val onLogoutAllDevices: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onCancelAction: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // These values are fixed when the instance is built, so showing changed state needs a new
        // instance.
        sheet.LogoutBottomSheetScreen(
            isVisible = isVisible,
            sheetState = sheetState,
            sideEffects = sideEffects,
            onNavigation = onNavigation,
            onLogoutThisDevice = onLogoutThisDevice,
            onLogoutAllDevices = onLogoutAllDevices,
            onDismiss = onDismiss,
            onCancelAction = onCancelAction
        )
    }
}
