/*
 * Waits 400 ms, then animates the scroll state 200 pixels further along.
 */
package app.profile

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.delay

class FocusDelayCoroutine(val scrollState: ScrollState) {
    suspend fun run() {
        delay(400L)
        scrollState.animateScrollBy(200.0f)
    }
}
