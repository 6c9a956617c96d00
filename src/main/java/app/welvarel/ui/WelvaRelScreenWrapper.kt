package app.welvarel.ui

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.profile.welvarel.WelvaRelFragmentDS
import ru.sylavan.app.presentation.profile.welvarel.WelvaRelUiState
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import kotlinx.coroutines.flow.Flow
import app.deeplink.AppError

/**
 * Thin pass-through that lets callers outside the fragment invoke its WelvaRelScreen extension with
 * the same arguments in the same order.
 */
@Composable
internal fun WelvaRelScreenWrapper(
	fragment: WelvaRelFragmentDS,
	uiState: WelvaRelUiState,
	onAddChild: () -> Unit,
	onInfo: () -> Unit,
	onBack: () -> Unit,
	onNavigate: (CommonNavigation) -> Unit,
	sideEffects: Flow<CommonSideEffect>,
	isLoading: Boolean,
	error: AppError?,
) {

	// Arguments are positional, so their order must match WelvaRelScreen's parameter list.
	fragment.WelvaRelScreen(
		uiState,
		onAddChild,
		onInfo,
		onBack,
		onNavigate,
		sideEffects,
		isLoading,
		error
	)
}
