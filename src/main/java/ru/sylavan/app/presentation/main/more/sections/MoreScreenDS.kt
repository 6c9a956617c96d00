/*
 * Draws the More screen by putting MoreScreenContent inside BasicScreenDS. The outer base screen
 * only collects side effects and routes navigation and refresh; its own error and loading slots
 * are switched off, so the real error, the state and the login flag reach the body, which decides
 * what to show. The content padding that the base screen computes is handed down to the body,
 * along with the list state and app context.
 */
package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.Header
import ru.sylavan.app.domain.model.context.AppContext

/**
 * The More screen: the base screen shows the side effects, while the body handles its own
 * loading, error and retry; the click callbacks go to the body in its parameter order.
 */
@Composable
fun MoreScreenDS(
    listState: LazyListState,
    header: Header?,
    appContext: AppContext?,
    uiState: MoreContract.UiState,
    onReloadClicked: () -> Unit,
    navigationRouter: (CommonNavigation) -> Unit,
    sideEffect: Flow<CommonSideEffect>,
    isUserLoggedIn: Boolean,
    error: AppError?,
    onChatClickAnalytics: () -> Unit,
    onCallClickAnalytics: () -> Unit,
    onChatClickTracking: () -> Unit,
    onItemAboutUsClickAnalytics: (String, String) -> Unit,
    onItemAboutPickUpClickAnalytics: () -> Unit,
    onItemAboutDeliveryClickAnalytics: () -> Unit,
    onLinkLookAllClickAnalytics: (Pair<String, String>) -> Unit,
) {
    // Error is fixed to null and loading to false here, so the base screen never shows its own
    // error or loader. The body's arguments are passed by position, so their order must match the
    // body's parameters: pick-up and delivery come before about-us there, unlike in this
    // function's own parameter list.
    BasicScreenDS(
        topBar = {},
        error = null,
        isLoading = false,
        sideEffect = sideEffect,
        onRefreshClick = onReloadClicked,
        onNavigate = navigationRouter,
    ) { contentPadding ->
        MoreScreenContent(
            listState,
            uiState,
            error,
            onReloadClicked,
            navigationRouter,
            contentPadding,
            isUserLoggedIn,
            onChatClickAnalytics,
            onCallClickAnalytics,
            onChatClickTracking,
            appContext,
            onItemAboutPickUpClickAnalytics,
            onItemAboutDeliveryClickAnalytics,
            onItemAboutUsClickAnalytics,
            onLinkLookAllClickAnalytics,
        )
    }
}
