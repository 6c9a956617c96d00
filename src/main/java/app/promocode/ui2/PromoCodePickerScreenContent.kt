package app.promocode.ui2

import androidx.compose.runtime.Composable
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.data.model.response.PromoCodeEntity
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodePickerBottomSheetDS
import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodeUiState

/**
 * Обёртка над [PromoCodePickerBottomSheetDS.PromoCodePickerScreen].
 */
@Composable
fun PromoCodePickerScreenContent(
    sheet: PromoCodePickerBottomSheetDS,
    state: PromoCodeUiState,
    onApplyPromoCodes: () -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
    sideEffects: Flow<CommonSideEffect>,
    isFromBasket: Boolean,
    isBackArrowNavigationOnly: Boolean,
    appliedPromoCode: AppError?,
    onPromoCodeAppliedChange: (PromoCodeEntity, Boolean) -> Unit,
    onTextEntered: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // This lets callers without the sheet in scope reach its member PromoCodePickerScreen; every
    // parameter is forwarded by name, and the wrapper adds no state or logic of its own.
    with(sheet) {
        PromoCodePickerScreen(
            state = state,
            onApplyPromoCodes = onApplyPromoCodes,
            onNavigate = onNavigate,
            sideEffects = sideEffects,
            isFromBasket = isFromBasket,
            isBackArrowNavigationOnly = isBackArrowNavigationOnly,
            appliedPromoCode = appliedPromoCode,
            onPromoCodeAppliedChange = onPromoCodeAppliedChange,
            onTextEntered = onTextEntered,
            onDismiss = onDismiss,
        )
    }
}
