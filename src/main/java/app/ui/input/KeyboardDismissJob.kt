package app.ui.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusManager

/**
 * Keyboard dismissal job
 * Handles focus clearing when keyboard is dismissed
 */
data class KeyboardDismissJob(
    private val hasFocus: State<Boolean>,
    private val imeVisible: State<Boolean>,
    private val focusManager: FocusManager,
    private val wasImeVisible: MutableState<Boolean>
) {
    /**
     * Never returns; it collects until the calling coroutine is cancelled.
     */
    suspend fun run() {
        snapshotFlow {
            hasFocus.value to imeVisible.value
        }.collect { (focusNow, imeNow) ->
            if (focusNow && imeNow) {
                // Remember that the keyboard was shown while focused
                wasImeVisible.value = true
            }

            // Clears focus only after the keyboard was seen open during this focus, so a field
            // focused before the keyboard appears is not cleared at once.
            if (focusNow && !imeNow && wasImeVisible.value) {
                // Keyboard was hidden while the field is still focused
                focusManager.clearFocus(false)
            }
        }
    }
}
