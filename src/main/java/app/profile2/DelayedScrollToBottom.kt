/*
 * After 400 ms, scrolls the state 400 pixels further down from its current position, clamped to
 * its maximum.
 */
package app.profile2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import kotlinx.coroutines.delay

suspend fun DelayedScrollToBottom(scrollState: ScrollState) {
    delay(400L)
    scrollState.scrollBy(400f)
}
