/*
 * Compose helpers for gestures, conditional modifiers, bottom offsets and snackbars.
 * calculateBottomOffset combines a base padding, the navigation bar inset and the keyboard height,
 * and passes them to InsetOffsetCalculator. Below API 30 it gets the keyboard height from
 * KeyboardHeightEffect and KeyboardHeightListener. launchSnackBar shows a snackbar inside a
 * coroutine through SnackBarSuspend.
 */
package camera

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ripple
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import snackbar.SnackbarType
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.LocalAppColors

/** Clickable without any indication. */
fun Modifier.clickable(onClick: () -> Unit): Modifier = composed {
    // remember keeps one interaction source for each use of the modifier across recompositions.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

/** Runs [action] on the first touch of every gesture (clears focus on a tap outside a field); the touch is not consumed. */
fun Modifier.clearFocusModifier(action: () -> Unit): Modifier = composed {
    val currentAction = remember(action) { action }
    // Keyed on Unit, so the gesture coroutine starts once and is not restarted on recomposition.
    pointerInput(Unit) {
        awaitEachGesture {
            awaitFirstDown()
            currentAction()
        }
    }
}

/**
 * The block runs on a fresh Modifier and its result is appended after this chain, so the
 * receiver's own elements come first. A false condition returns the receiver unchanged.
 */
@Composable
fun Modifier.thenIf(condition: Boolean, modifier: @Composable Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.modifier()) else this

/**
 * The block builds from an empty Modifier. Null leaves the chain unchanged; any other result is
 * appended.
 */
fun Modifier.thenIfNotNull(modifierBlock: (Modifier) -> Modifier?): Modifier {
    val blockModifier = modifierBlock(Modifier)
    return if (blockModifier != null) then(blockModifier) else this
}

@Composable
fun calculateBottomOffset(expanded: Boolean, withIme: Boolean = true): Dp {
    val padding = if (expanded) AppDimens.expandedOffset else AppPaddings.base
    val navigationBarsPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // From API 30 the ime inset reports the keyboard height directly.
    val imePadding = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowInsets.ime.asPaddingValues().calculateBottomPadding()
    } else {
        // Below API 30 the keyboard height is measured from the visible display frame
        val statusBarsPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
        val view = LocalView.current
        val density = LocalDensity.current
        // The layout listener updates imeHeight, and reading it here recomposes the caller
        // whenever it changes.
        val imeHeight = remember { mutableStateOf(0.dp) }
        // Keyed on view: the listener is removed and added again when the view changes, and
        // removed when this leaves composition.
        DisposableEffect(view, KeyboardHeightEffect(view, density, imeHeight))
        // The visible frame also leaves out the status bar, which is subtracted here. For example,
        // 324dp hidden with a 24dp status bar leaves 300dp.
        imeHeight.value - statusBarsPadding
    }
    // The offset is recomputed only when one of these keys changes. padding follows expanded, so
    // it needs no key of its own.
    val offset = remember(navigationBarsPadding, imePadding, expanded, withIme) {
        derivedStateOf(InsetOffsetCalculator(expanded, padding, navigationBarsPadding, withIme, imePadding))
    }
    return offset.value
}

fun SnackbarHostState.launchSnackBar(scope: CoroutineScope, type: SnackbarType, message: String) {
    // launch returns at once; the snackbar is shown and awaited inside the new coroutine.
    scope.launch(block = SnackBarSuspend(this, message, type))
}

/** Clickable with the theme's ripple. */
fun Modifier.rippleClickable(onClick: () -> Unit): Modifier = composed {
    // The ripple colour comes from the app theme as read during composition.
    val interactionSource = remember { MutableInteractionSource() }
    val colors = LocalAppColors.current
    clickable(
        interactionSource = interactionSource,
        indication = ripple(color = colors.ripple),
        onClick = onClick
    )
}
