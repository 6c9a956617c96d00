/*
 * Scrolls a scroll state to an offset stored in state.
 */
package profile.edit.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

internal suspend fun scrollToOffset(scrollState: ScrollState, offsetState: MutableState<Float>) {
    // toInt truncates, so 120.9 scrolls to 120.
    val offset = offsetState.value.toInt()
    scrollState.scrollTo(offset)
}
