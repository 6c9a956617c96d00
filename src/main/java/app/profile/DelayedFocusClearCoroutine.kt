/*
 * Waits half a second, then clears focus through the given FocusManager.
 */
package app.profile

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.delay

class DelayedFocusClearCoroutine(val focusTarget: FocusManager) {
    suspend fun run() {
        delay(500L)
        focusTarget.clearFocus()
    }
}
