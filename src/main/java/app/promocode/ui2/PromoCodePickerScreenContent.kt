/*
 * Exposes the sheet's PromoCodePickerScreen as a top-level composable. All ten arguments after
 * sheet are passed on unchanged: state, refresh, navigation, side effects, the edit-field loading
 * flag, a possibly null refresh state, and the check, entry and close callbacks. None of them is
 * handled here.
 */
package app.promocode.ui2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodePickerBottomSheetDS
import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodeUiState

/**
 * Обёртка над [PromoCodePickerBottomSheetDS.PromoCodePickerScreen].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PromoCodePickerScreenContent(
    sheet: PromoCodePickerBottomSheetDS,
    state: PromoCodeUiState,
    onRefresh: () -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
    sideEffect: Flow<CommonSideEffect>,
    shouldCloseOnBackAction: Boolean,
    isLoadingEditField: Boolean,
    refreshState: PullRefreshState?,
    onPromoCodeChecked: (String, Boolean) -> Unit,
    onPromoCodeEntered: (String) -> Unit,
    onClose: () -> Unit,
) {
    // with(sheet) makes the sheet the receiver, which is needed to call PromoCodePickerScreen, a
    // member of the sheet, from outside it.
    with(sheet) {
        PromoCodePickerScreen(
            state = state,
            onRefresh = onRefresh,
            onNavigate = onNavigate,
            sideEffect = sideEffect,
            shouldCloseOnBackAction = shouldCloseOnBackAction,
            isLoadingEditField = isLoadingEditField,
            refreshState = refreshState,
            onPromoCodeChecked = onPromoCodeChecked,
            onPromoCodeEntered = onPromoCodeEntered,
            onClose = onClose,
        )
    }
}
