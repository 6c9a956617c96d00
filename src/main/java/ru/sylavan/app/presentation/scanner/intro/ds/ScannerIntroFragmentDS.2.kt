package ru.sylavan.app.presentation.scanner.intro.ds

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.Flow
import m1.r2_2
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import app.deeplink.e_2

/**
 * Builds the scanner intro screen; the design-system scaffold receives all navigation, refresh and
 * state handling, and the body only contributes the start button content.
 */
@Composable
private fun ScannerIntroScreen(
    isFullscreenError: Boolean,
    screenState: e_2,
    navigationFlow: Flow<CommonNavigation>,
    onNavigate: (CommonNavigation) -> Unit,
    onRefreshClick: () -> Unit,
    onStartScanClick: () -> Unit,
    bottomPadding: Dp,
) {
    BasicScreenDSNew(
        topBar = { ScannerIntroTopBar(onNavigate = onNavigate) },
        modifier = r2_2.e(r2_2.b(Modifier.padding(bottom = bottomPadding))),
        screenState = screenState,
        isFullscreenError = isFullscreenError,
        navigationFlow = navigationFlow,
        onRefreshClick = onRefreshClick,
        onNavigate = onNavigate,
    ) {
        ScannerIntroContent(onStartScanClick = onStartScanClick)
    }
}
