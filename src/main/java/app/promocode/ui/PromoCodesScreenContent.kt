/*
 * Captures every argument of the screen's PromoCodesScreen composable so the call can be stored
 * and later run without arguments. On composition it forwards each value unchanged. The optional
 * AppError held in state goes to the error parameter. The sideEffects Flow is passed on without
 * being collected here.
 */
package app.promocode.ui

import androidx.compose.runtime.Composable
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.PromoCode
import ru.sylavan.app.presentation.profile.promocode.ds.PromoCodesListFragmentDS

// PromoCodesScreen with the captured arguments
class PromoCodesScreenContent(
    val screen: PromoCodesListFragmentDS,
    val promoCodes: List<PromoCode>,
    val onPromoCodeClick: (String) -> Unit,
    val onPromoCodeAction: (String) -> Unit,
    val onRetry: () -> Unit,
    val onNavigate: (CommonNavigation) -> Unit,
    val sideEffects: Flow<CommonSideEffect>,
    val isLoading: Boolean,
    val state: AppError?,
) {
    @Composable
    operator fun invoke() {
        screen.PromoCodesScreen(
            promoCodes = promoCodes,
            onPromoCodeClick = onPromoCodeClick,
            onPromoCodeAction = onPromoCodeAction,
            onRetry = onRetry,
            onNavigate = onNavigate,
            sideEffects = sideEffects,
            isLoading = isLoading,
            error = state,
        )
    }
}
