/*
 * Keeps a scope and an anchored drag state so that callers can close the swipe without suspending.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Animates the swipe state back to [SwipeState.Closed], launched in [scope].
 */
internal class SwipeToRevealSettleEffect(
    private val scope: CoroutineScope,
    private val swipeState: AnchoredDraggableState<SwipeState>,
) {
    /**
     * Returns at once while the animation runs later in scope, and each call launches a separate
     * coroutine.
     */
    fun settle() {
        scope.launch { swipeState.animateTo(SwipeState.Closed) }
    }
}
