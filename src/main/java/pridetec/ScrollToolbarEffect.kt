/*
 * When the swipe state rests at its third anchor, this calls onExpand, then waits two seconds in
 * the given scope and animates the state to Toolbar. At any other anchor run does nothing. Each
 * qualifying call launches its own delayed animation.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScrollToolbarEffect(
    private val viewState: AnchoredDraggableState<SwipeAnchor>,
    private val onExpand: () -> Unit,
    private val scope: CoroutineScope
) {
    fun run() {
        // Reacts only to the third anchor value
        if (viewState.currentValue.ordinal == 2) {
            onExpand.invoke()
            // Cancelling the passed scope during the wait also drops the pending return to
            // Toolbar.
            scope.launch {
                ScrollToolbarDelay(viewState).run()
            }
        }
    }

    private class ScrollToolbarDelay(
        private val label: AnchoredDraggableState<SwipeAnchor>
    ) {
        suspend fun run() {
            // animateTo suspends until the animation finishes or is interrupted.
            delay(2000)
            label.animateTo(SwipeAnchor.Toolbar)
        }
    }
}
