package app.promocode.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.PromoCode
import ru.sylavan.app.presentation.profile.promocode.ds.PromoCodesListFragmentDS

// Recomposes PromoCodesScreen with the captured arguments
class PromoCodesScreenContent(
    val screen: PromoCodesListFragmentDS,
    val promoCodes: List<PromoCode>?,
    val onPromoCodeClick: (String) -> Unit,
    val onPromoCodeAction: (String) -> Unit,
    val onRetry: () -> Unit,
    val onNavigate: (CommonNavigation) -> Unit,
    val sideEffects: Flow<CommonSideEffect>,
    val isLoading: Boolean,
    val state: AppError?,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // The stored error is passed as error; every other argument keeps its name.
        screen.PromoCodesScreen(
            promoCodes = promoCodes,
            onPromoCodeClick = onPromoCodeClick,
            onPromoCodeAction = onPromoCodeAction,
            onRetry = onRetry,
            onNavigate = onNavigate,
            sideEffects = sideEffects,
            isLoading = isLoading,
            error = state,
            composer = composer,
            changed = updateChangedFlags(changed or 0x01),
        )
    }
}
