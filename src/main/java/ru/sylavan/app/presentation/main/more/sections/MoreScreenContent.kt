/*
 * Lays out the More screen body: a full-size scroll container on the first-level theme background
 * wraps MoreScreenList. ScrollableScreenBuilder gets the error, the retry handler and the
 * navigation handler. Every click callback, the app context, the list state and the content
 * padding pass straight through to the list.
 */
package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppDimens
import app.deeplink.AppError
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.context.AppContext
import app.theme.AppPaddings
import app.theme.AppThemeLocal

@Composable
fun MoreScreenContent(
    lazyColumnState: LazyListState,
    uiState: MoreContract.UiState,
    error: AppError?,
    onErrorRetry: () -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
    contentPadding: PaddingValues,
    isScreenDisplayed: Boolean,
    onLoginClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onSettingsClick: () -> Unit,
    appContext: AppContext?,
    onRateClick: () -> Unit,
    onShareClick: () -> Unit,
    onFeedbackClick: (String, String) -> Unit,
    onLinkClick: (Pair<String, String>) -> Unit,
) {
    // Modifier order matters. The background comes before the paddings, so it also covers the
    // padded area, and the second padding reserves AppDimens.toolbarHeight below the content.
    ScrollableScreenBuilder(
        modifier = Modifier
            .background(AppThemeLocal.current.primaryLvl1, RectangleShape)
            .padding(AppPaddings.screen)
            .padding(bottom = AppDimens.toolbarHeight)
            .fillMaxWidth()
            .fillMaxHeight(),
        error = error,
        loadingIndicator = uiState.isUserLoggedIn == null,
        onErrorRetry = onErrorRetry,
        onNavigate = onNavigate,
    ) {
        MoreScreenList(
            contentPadding = contentPadding,
            lazyColumnState = lazyColumnState,
            isScreenDisplayed = isScreenDisplayed,
            uiState = uiState,
            onNavigate = onNavigate,
            onLoginClick = onLoginClick,
            onLogoutClick = onLogoutClick,
            onSettingsClick = onSettingsClick,
            appContext = appContext,
            onRateClick = onRateClick,
            onShareClick = onShareClick,
            onFeedbackClick = onFeedbackClick,
            onLinkClick = onLinkClick,
        )
    }
}
