/*
 * Animates the swipe state to the Toolbar anchor whatever its current value, launching the
 * animation in the given scope so run returns before it ends. Each call starts a new coroutine.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToolbarSnapEffect(
    private val scope: CoroutineScope,
    private val viewState: AnchoredDraggableState<SwipeAnchor>
) {
    fun run() {
        scope.launch {
            ToolbarSnapDelay(viewState).run()
        }
    }

    private class ToolbarSnapDelay(
        private val label: AnchoredDraggableState<SwipeAnchor>
    ) {
        suspend fun run() {
            label.animateTo(SwipeAnchor.Toolbar)
        }
    }
}
