package ru.sylavan.app.designsystem.base

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.emptyFlow

/**
 * Preview screen built only from empty parts, showing the fullscreen error state with no error and
 * no side effects.
 */
internal val ScreenDemoLambda: @Composable () -> Unit = {
    BasicScreenDSNew(
        content = ScreenContentLambda,
        succeedMessage = ScreenMessageLambda,
        error = null,
        isFullscreenError = true,
        sideEffect = emptyFlow(),
        handleNavigation = {},
        onRefresh = {},
        bottomContent = ScreenBottomLambda,
    )
}
