/*
 * Moves the swipe state from Loading to Toolbar, but only if isVisible is true at the moment run
 * is called. The animation is launched in the given scope, so run returns at once.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToolbarLoadingEffect(
    private val viewState: AnchoredDraggableState<SwipeAnchor>,
    private val scope: CoroutineScope,
    private val isVisible: State<Boolean>
) {
    fun run() {
        // Both values are read once per call, and a later change to either one triggers nothing by
        // itself.
        if (isVisible.value) {
            if (viewState.currentValue == SwipeAnchor.Loading) {
                scope.launch {
                    ToolbarLoadingDelay(viewState).run()
                }
            }
        }
    }

    private class ToolbarLoadingDelay(
        private val label: AnchoredDraggableState<SwipeAnchor>
    ) {
        suspend fun run() {
            label.animateTo(SwipeAnchor.Toolbar)
        }
    }
}
