/*
 * Captures every argument of the management sheet's ReplacablesManagementScreen at construction
 * and replays them as a composable lambda, so the screen can be drawn later from one object. The
 * values are fixed once the object is built, so a new state needs a new instance.
 */
package app.replaceables

import androidx.compose.runtime.Composable
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.data.model.response.NonReplaceableItemDomain
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementBottomSheetBS
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementUIState

/**
 * Перерисовывает экран управления заменами `ReplacablesManagementScreen()`
 * с захваченными параметрами.
 */
class ReplaceablesScreenContent2(
    private val bottomSheet: ReplaceablesManagementBottomSheetBS,
    private val uiState: ReplaceablesManagementUIState,
    private val onBack: () -> Unit,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val sideEffects: Flow<CommonSideEffect>,
    private val expanded: Boolean,
    private val router: AppError,
    private val onNonReplaceableClick: (NonReplaceableItemDomain) -> Unit,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val onRetry: () -> Unit,
) : @Composable () -> Unit {

    /**
     * Called from a composition; all captured values are passed through unchanged.
     */
    @Composable
    override fun invoke() {
        // Several names change across this call: expanded becomes isKeyboardOpen, router (an
        // AppError) becomes onOpenPermissions, onConfirm becomes onApprove, onCancel becomes
        // onDecline and onRetry becomes onTryAgain. Swapping any of them would wire the wrong
        // action.
        bottomSheet.ReplacablesManagementScreen(
            state = uiState,
            onBack = onBack,
            onNavigate = onNavigate,
            sideEffects = sideEffects,
            isKeyboardOpen = expanded,
            onOpenPermissions = router,
            onNonReplacableClick = onNonReplaceableClick,
            onApprove = onConfirm,
            onDecline = onCancel,
            onTryAgain = onRetry,
        )
    }
}
