/*
 * Captures the merge screen's state, callbacks, side-effect flow, draggable flag, dialog error and
 * changed flags, and on invoke forwards all of them with the given composer to
 * VelreRexBottomSheetDS's _access$VelreRexScreen.
 */
package app.velrerex

import androidx.compose.runtime.Composer
import app.deeplink.AppError
import h2.p2_2
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds.VelreRexBottomSheetDS
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds.BasketUiState

// Recomposes the basket merge screen with its updated changed flags.
class VelreRexScreenContent(
    val screen: VelreRexBottomSheetDS,
    val state: BasketUiState,
    val onBack: () -> Unit,
    val onNavigate: (CommonNavigation) -> Unit,
    val sideEffects: kotlinx.coroutines.flow.Flow<CommonSideEffect>,
    val isDraggable: Boolean,
    val dialogState: AppError,
    val onSubmit: () -> Unit,
    val onCancel: () -> Unit,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored: the stored changedFlags are used with their lowest bit set,
     * so every call passes the same flag value.
     */
    override fun invoke(composer: Composer, changed: Int) {
        VelreRexBottomSheetDS.`_access$VelreRexScreen`(
            screen,
            state,
            onBack,
            onNavigate,
            sideEffects,
            isDraggable,
            dialogState,
            onSubmit,
            onCancel,
            composer,
            p2_2.i(changedFlags or 1),
        )
    }
}
