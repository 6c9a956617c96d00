package app.ui.modifier

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

private const val DEBOUNCE_INTERVAL_MS = 500L

/** Clickable that ignores taps arriving within half a second of the last handled one. */
fun Modifier.debouncedClickable(onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { mutableLongStateOf(0L) }
    clickable {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick.longValue >= DEBOUNCE_INTERVAL_MS) {
            lastClick.longValue = now
            onClick()
        }
    }
}
