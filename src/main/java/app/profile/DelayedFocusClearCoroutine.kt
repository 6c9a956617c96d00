package app.profile

import androidx.compose.ui.focus.i_2
import kotlinx.coroutines.delay

class DelayedFocusClearCoroutine(val focusTarget: i_2) {
    suspend fun run() {
        // Waits half a second before clearing focus so it runs after the screen settles.
        delay(500L)
        focusTarget.b()
    }
}
