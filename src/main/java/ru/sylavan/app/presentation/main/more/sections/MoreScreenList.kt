package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.context.AppContext

/**
 * The More screen's list: profile group and groups list from [MoreLazyListContent]. Nothing is
 * listed until the app context is known.
 */
@Composable
fun MoreScreenList(
    contentPadding: PaddingValues,
    lazyColumnState: LazyListState,
    isScreenDisplayed: Boolean,
    uiState: MoreContract.UiState,
    onNavigate: (CommonNavigation) -> Unit,
    onLoginClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onSettingsClick: () -> Unit,
    appContext: AppContext?,
    onRateClick: () -> Unit,
    onShareClick: () -> Unit,
    onFeedbackClick: (String, String) -> Unit,
    onLinkClick: (Pair<String, String>) -> Unit,
) {
    appContext ?: return
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyColumnState,
        contentPadding = contentPadding,
        // The two Int arguments (tabIndex, badgeCount) carry no value of this screen; 0 for both.
        content = MoreLazyListContent(
            isScreenDisplayed,
            uiState,
            onNavigate,
            0,
            onLoginClick,
            onLogoutClick,
            onSettingsClick,
            0,
            appContext,
            onRateClick,
            onShareClick,
            onFeedbackClick,
            onLinkClick,
        ),
    )
}
