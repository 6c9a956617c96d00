/*
 * Snapshot of every argument to the fragment's ScannerScreen composable, replayed unchanged each
 * time it is invoked; new state, error or callbacks require building a new instance.
 */
package scanner

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LifecycleOwner
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.scanner.main.ds.ScannerFragmentDS
import ru.sylavan.app.presentation.scanner.main.ds.ScannerScreenState

/**
 * Перерисовывает экран сканера [fragment] с сохранёнными аргументами.
 */
class ScannerScreenLambda(
    private val fragment: ScannerFragmentDS,
    private val isFlashlightOn: Boolean,
    private val error: AppError?,
    private val barcodeScannerEvents: Flow<CommonSideEffect>,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val onSideEffect: () -> Unit,
    private val rootCornerRadius: Dp,
    private val state: ScannerScreenState?,
    private val startCamera: suspend (Context, LifecycleOwner) -> Unit,
    private val onSizeChanged: (Int, Int) -> Unit,
    private val pickContactErrorExternal: Boolean,
    private val onVoiceButtonClicked: () -> Unit,
    private val exampleOfUseDialog: () -> Unit,
    private val onTryAgain: () -> Unit,
    private val onCancelClick: Boolean
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match ScannerScreen's parameters; several
        // share a type (the () -> Unit callbacks onSideEffect, onVoiceButtonClicked,
        // exampleOfUseDialog and onTryAgain, and the Booleans pickContactErrorExternal and
        // onCancelClick), so a swap between them would still compile yet send values to the wrong
        // parameter.
        fragment.ScannerScreen(
            isFlashlightOn,
            error,
            barcodeScannerEvents,
            onNavigate,
            onSideEffect,
            rootCornerRadius,
            state,
            startCamera,
            onSizeChanged,
            pickContactErrorExternal,
            onVoiceButtonClicked,
            exampleOfUseDialog,
            onTryAgain,
            onCancelClick
        )
    }
}
