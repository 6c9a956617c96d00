package app.profile

import androidx.appcompat.widget.l_2
import kotlinx.coroutines.delay
import scroll.ScrollPosition

class FocusDelayCoroutine(val scrollState: ScrollPosition) {
    suspend fun run() {
        // The delay gives the keyboard time to appear before scrolling the field by 200 pixels.
        delay(400L)
        l_2.g(scrollState, 200.0f)
    }
}
