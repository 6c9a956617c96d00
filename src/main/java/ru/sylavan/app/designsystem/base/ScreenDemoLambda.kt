/*
 * Renders BasicScreenDSNew with empty slot lambdas, no error, loading off, an empty side-effect
 * flow and no-op callbacks, so it emits no events of its own.
 */
package ru.sylavan.app.designsystem.base

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.emptyFlow

internal val ScreenDemoLambda: @Composable () -> Unit = {
    BasicScreenDSNew(
        block2 = ScreenContentLambda,
        topBar = ScreenMessageLambda,
        error = null,
        isLoading = false,
        sideEffect = emptyFlow(),
        onNavigate = {},
        onRefreshClick = {},
        block = ScreenBottomLambda,
    )
}
