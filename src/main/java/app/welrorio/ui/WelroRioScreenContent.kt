/*
 * Passes the banner details, loading flag, error state, side effects and callbacks straight to the
 * fragment's WelroRioScreen.
 */
package app.welrorio.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.main.promotions.welrorio.ds.WelroRioFragmentDS
import ru.sylavan.app.presentation.main.promotions.welrorio.ds.BannerDetails
import app.deeplink.AppError

@Composable
internal fun WelroRioScreenContent(
    screen: WelroRioFragmentDS,
    modifier: Modifier = Modifier,
    details: BannerDetails?,
    onLinkClick: (String) -> Unit,
    isLoading: Boolean,
    uiState: AppError?,
    sideEffects: Flow<CommonSideEffect>,
    onNavigate: (CommonNavigation) -> Unit,
    onBack: () -> Unit,
) {
    // Renders the screen composable of the fragment.
    with(screen) {
        // Called with the fragment as receiver through with(screen). The arguments go by position,
        // so their order must follow WelroRioScreen's parameters, with modifier first.
        WelroRioScreen(
            modifier,
            details,
            onLinkClick,
            isLoading,
            uiState,
            sideEffects,
            onNavigate,
            onBack,
        )
    }
}
