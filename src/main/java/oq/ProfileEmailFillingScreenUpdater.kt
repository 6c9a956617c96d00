package oq

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.presentation.auth.solmetec.step2.ProfileEmailFillingFragmentDS
import state.UiState

/**
 * Takes the fragment's ds and keeps the full parameter list, but only forwards everything except
 * ds, in the same order, to the screen in oblevex.
 */
@Composable
fun ProfileEmailFillingScreenUpdater(
    ds: ProfileEmailFillingFragmentDS,
    user: NewUser,
    onHideKeyboard: () -> Unit,
    onEmailSubmitted: (String) -> Unit,
    errorState: UiState.Error,
    onClearEmail: () -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
    sideEffects: Flow<CommonSideEffect>,
    isLoading: Boolean,
    state: UiState,
    onEmailError: (String) -> Unit,
    onBackClick: () -> Unit,
    onRetry: () -> Unit,
) {
    // Arguments are positional, so the order here must match the screen's parameter order exactly.
    oblevex.ProfileEmailFillingScreen(
        user,
        onHideKeyboard,
        onEmailSubmitted,
        errorState,
        onClearEmail,
        onNavigate,
        sideEffects,
        isLoading,
        state,
        onEmailError,
        onBackClick,
        onRetry
    )
}
