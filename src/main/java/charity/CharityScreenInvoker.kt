/*
 * Stores every argument for the fragment's CharityScreen composable, so the screen can be drawn
 * later through one no-argument invoke call that hands them over unchanged.
 */
package charity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.state.ScreenState
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.CharityConfig
import ru.sylavan.app.presentation.charity.ds.CharityFragmentDS

/**
 * quantity is non-null here, unlike in CharityContent.
 */
private class CharityScreenInvoker(
    private val fragment: CharityFragmentDS,
    private val modifier: Modifier,
    private val isLoading: Boolean,
    private val uiState: ScreenState,
    private val sideEffect: Flow<CommonSideEffect>,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val onBackPress: () -> Unit,
    private val charityConfig: CharityConfig?,
    private val bonusesTitle: String,
    private val currentBalanceLabel: String,
    private val quantity: String,
    private val onQueryChanged: (String) -> Unit,
    private val onCharitySelected: (CharityConfig?) -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val onRetry: () -> Unit,
    private val padding: Dp
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so this order must match the CharityScreen parameter
        // list. bonusesTitle, currentBalanceLabel and quantity are all Strings, and onBackPress
        // and onRetry share a type, so a swap among them would still compile.
        fragment.CharityScreen(
            modifier,
            isLoading,
            uiState,
            sideEffect,
            onNavigate,
            onBackPress,
            charityConfig,
            bonusesTitle,
            currentBalanceLabel,
            quantity,
            onQueryChanged,
            onCharitySelected,
            onToggle,
            onRetry,
            padding
        )
    }
}
