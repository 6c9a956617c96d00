/*
 * Waits 100 ms, then requests focus through the given FocusRequester.
 */
package app.profile2

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun DelayedFocusClear(focusRequester: FocusRequester) {
    delay(100L)
    focusRequester.requestFocus()
}
