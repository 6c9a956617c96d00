package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.deeplink.AppError
import ru.sylavan.app.designsystem.helpers.FullscreenLoading
import ru.sylavan.app.designsystem.helpers.HandleFullScreenError
import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Body of a scrollable screen (More, shopping list): a full-screen error with retry in place of
 * the content, skeletons while they are asked for, otherwise the content under pull-to-refresh;
 * the loading overlay is drawn on top of whichever is shown. [modifier] styles the error view.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScrollableScreenBuilder(
    modifier: Modifier = Modifier,
    error: AppError? = null,
    loadingIndicator: Boolean = false,
    onErrorRetry: () -> Unit = {},
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = onErrorRetry,
    showSkeleton: Boolean = false,
    skeletons: @Composable () -> Unit = {},
    onNavigate: (CommonNavigation) -> Unit,
    content: @Composable () -> Unit,
) {
    when {
        error != null -> HandleFullScreenError(
            modifier = modifier,
            error = error,
            onRefreshClick = onErrorRetry,
            onAuthorize = { onNavigate(CommonNavigation.ToAuthFlow) },
            onShowError = {},
        )
        showSkeleton -> skeletons()
        else -> PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize(),
        ) { content() }
    }
    if (loadingIndicator) FullscreenLoading()
}
