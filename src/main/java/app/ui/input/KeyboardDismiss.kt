package app.ui.input

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/**
 * Manages the dismissal of the keyboard and clearing focus
 * from currently focused text field
 */
@Composable
fun KeyboardDismissEffect(isFocused: Boolean) {
    // Track state transitions
    val keyboardExpanded = remember { mutableStateOf<Boolean?>(null) }
    // Nothing ever changes this from IDLE, so the check below depends on isFocused alone.
    val transitionState = remember { mutableStateOf(ImeTransitionState.IDLE) }
    val scope = rememberCoroutineScope()

    val density = LocalDensity.current

    // Detect keyboard visibility
    val insets = WindowInsets.ime

    // Keyed on Unit, so the collector starts once and keeps the insets and density from the first
    // composition.
    LaunchedEffect(Unit) {
        snapshotFlow { insets.getBottom(density) > 0 }.collect { expanded ->
            keyboardExpanded.value = expanded
        }
    }

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Clear focus and hide the keyboard while no IME transition is running
    if (isFocused && transitionState.value == ImeTransitionState.IDLE) {
        // Runs during composition on every recomposition while focused, not as an effect.
        focusManager.clearFocus(true)
        keyboardController?.hide()
    }
}

/**
 * Modifier that clears focus when the keyboard is dismissed while the field is focused
 */
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier {
    // composed gives each field its own remembered state and keyboard job.
    return this.composed {
        val isFocused = remember { mutableStateOf(false) }
        val keyboardAppearedSinceLastFocused = remember { mutableStateOf(false) }
        val isImeVisible = rememberKeyboardOpen()
        val focusManager = LocalFocusManager.current
        // Keyed on Unit; the job reads the State objects, so it sees later values without
        // restarting.
        LaunchedEffect(Unit) {
            KeyboardDismissJob(isFocused, isImeVisible, focusManager, keyboardAppearedSinceLastFocused).run()
        }
        onFocusEvent { focusState ->
            if (focusState.isFocused && !isFocused.value) {
                // A new focus gain resets the flag, so only a keyboard shown during this focus can
                // clear it.
                keyboardAppearedSinceLastFocused.value = false
            }
            isFocused.value = focusState.isFocused
        }
    }
}

/**
 * State telling whether the keyboard is currently open
 */
@Composable
fun rememberKeyboardOpen(): State<Boolean> {
    // Open means the IME inset has a bottom height above zero pixels.
    val isOpen = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // Returns a stable State that takes the latest value on each recomposition.
    return rememberUpdatedState(isOpen)
}
