/*
 * Wraps a screen in a Material3 Scaffold. If error is non-null, the Scaffold shows a full-screen
 * error view; otherwise it shows the caller's content. While isLoading is true, a full-screen
 * loader is drawn over either one. SnackBar side effects collected from the given flow appear as
 * snackbars. BasicScreenDSNew delegates to BasicScreenDS and lays its content out as a column,
 * with block above block2. One remembered SnackbarHostState is shared by the side-effect
 * collector, the lifecycle stop handler and the Scaffold's snackbar host.
 */
package ru.sylavan.app.designsystem.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.LifecycleStartEffect
import app.theme.AppPaddings
import theme.AppTheme
import camera.clearFocusModifier
import app.theme.AppDimens.toolbarHeight
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import ru.sylavan.app.designsystem.helpers.FullscreenLoading
import ru.sylavan.app.designsystem.helpers.HandleFullScreenError
import ru.sylavan.app.designsystem.helpers.getSnackbarText
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.designsystem.mvi.SingleEventEffect

/**
 * block receives the Scaffold's inner padding, but the Box around it does not apply that padding,
 * so block must pad itself. topBarModifier is used only by the error view.
 */
@Composable
fun BasicScreenDS(
    modifier: Modifier = Modifier,
    scaffoldModifier: Modifier = Modifier,
    topBarModifier: Modifier = Modifier
        .background(AppTheme.colors.primaryLvl1)
        .padding(AppPaddings.content)
        .padding(top = toolbarHeight)
        .fillMaxWidth()
        .fillMaxHeight(),
    topBar: @Composable () -> Unit,
    containerModifier: Modifier = Modifier.systemBarsPadding(),
    containerColor: Color = AppTheme.colors.primaryLvl1,
    containerVisible: Boolean = false,
    error: AppError?,
    isLoading: Boolean,
    sideEffect: Flow<CommonSideEffect>,
    onRefreshClick: () -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
    onSideEffect: suspend (AppError?) -> Unit = {},
    block: @Composable BoxScope.(PaddingValues) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Each showSnackbar call is launched in this composition-bound scope. showSnackbar suspends
    // until the snackbar is dismissed or times out, so launching it keeps the event handler from
    // waiting on the visible snackbar. The host state shows overlapping requests one after
    // another.
    val sideEffectScope = rememberCoroutineScope()
    val snackBarHostState = remember { SnackbarHostState() }
    val localContext = LocalContext.current

    SingleEventEffect(sideEffect, localContext) { snack, snackContext ->
        when (snack) {
            is CommonSideEffect.SnackBar -> {
                // If getSnackbarText returns null, no snackbar is shown. Side effects of any other
                // type are ignored here.
                getSnackbarText(snackContext, snack)?.let { snackbarText ->
                    sideEffectScope.launch {
                        snackBarHostState.showSnackbar(snackbarText)
                    }
                }
            }
            else -> Unit
        }
    }

    // Dismiss the snackbar that is still shown when the screen stops
    LifecycleStartEffect(true) {
        onStopOrDispose {
            // currentSnackbarData is null when nothing is on screen. Dismissing it resumes the
            // suspended showSnackbar call.
            snackBarHostState.currentSnackbarData?.dismiss()
        }
    }

    // Window insets are zeroed, so innerPadding covers only the Scaffold's own bars. System-bar
    // spacing comes from containerModifier, which defaults to systemBarsPadding.
    Scaffold(
        modifier = modifier
            .background(color = containerColor)
            .then(containerModifier),
        topBar = { topBar() },
        snackbarHost = {
            SnackbarHost(snackBarHostState) { snackbarData ->
                Snackbar(snackbarData)
            }
        },
        containerColor = AppTheme.colors.primaryLvl1,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        if (error != null) {
            // The four navigation callbacks are passed positionally, in the order
            // HandleFullScreenError declares its parameters. Two of them lead to
            // CommonNavigation.ToMainWithReset.
            HandleFullScreenError(
                topBarModifier,
                error,
                onRefreshClick,
                { onNavigate(CommonNavigation.ToAuthFlow) },
                { onNavigate(CommonNavigation.ToMainWithReset) },
                { onNavigate(CommonNavigation.ToCatalogFlow) },
                { onNavigate(CommonNavigation.ToMainWithReset) },
                onSideEffect
            )
            // This effect is keyed on error, so it runs again for each new error value. It drops
            // focus and hides any keyboard left open by the replaced content.
            LaunchedEffect(error) {
                focusManager.clearFocus()
                keyboardController?.hide()
            }
        } else {
            Box(modifier = scaffoldModifier.fillMaxSize()) {
                block(innerPadding)
            }
        }

        // The loader is composed after the error view or content, so it is drawn on top of
        // whichever one is showing. It can therefore appear together with an error.
        if (isLoading)
            FullscreenLoading()
    }
}


/**
 * Unlike BasicScreenDS, block gets no padding parameter; the Column applies innerPadding instead.
 * onSideEffect is not forwarded, so the default no-op is used.
 */
@Composable
fun BasicScreenDSNew(
    modifier: Modifier = Modifier,
    scaffoldModifier: Modifier = Modifier,
    topBarModifier: Modifier = Modifier
        .background(AppTheme.colors.primaryLvl1)
        .padding(AppPaddings.content)
        .padding(top = toolbarHeight)
        .fillMaxWidth()
        .fillMaxHeight(),
    block2: @Composable (ColumnScope.() -> Unit) = {},
    topBar: @Composable () -> Unit,
    containerModifier: Modifier = Modifier.systemBarsPadding(),
    containerColor: Color = AppTheme.colors.primaryLvl1,
    containerVisible: Boolean = false,
    error: AppError?,
    isLoading: Boolean,
    sideEffect: Flow<CommonSideEffect>,
    onRefreshClick: () -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
    block: @Composable BoxScope.() -> Unit
) {
    // Focus manager and keyboard controller are captured here for the clearFocusModifier callback
    // below.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    BasicScreenDS(
        modifier = modifier,
        scaffoldModifier = scaffoldModifier,
        topBarModifier = topBarModifier,
        topBar = topBar,
        containerModifier = containerModifier,
        containerColor = containerColor,
        containerVisible = containerVisible,
        error = error,
        isLoading = isLoading,
        sideEffect = sideEffect,
        onRefreshClick = onRefreshClick,
        onNavigate = onNavigate
    ) { innerPadding ->
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .clearFocusModifier {
                keyboardController?.hide()
                focusManager.clearFocus()
            }) {
            // weight(1f) gives block all the height that block2 leaves free, which keeps block2 at
            // the bottom. For example, in an 800dp column with a 100dp block2, block gets 700dp.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                block()
            }
            block2()
        }
    }
}

@Preview
@Composable
fun BasicScreenDSPreview() {
    // The preview passes no error and no loading, so it shows only the empty content inside the
    // Scaffold.
    AppTheme(false) {
        BasicScreenDS(
            topBar = {},
            error = null,
            isLoading = false,
            sideEffect = emptyFlow(),
            onRefreshClick = {}, onNavigate = {}
        ) {}
    }
}
