/*
 * Snaps the toolbar's anchored drag state straight to the given anchor without animation; the
 * toolbar scroll connection runs it from a launched coroutine.
 */
package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.snapTo

@OptIn(ExperimentalFoundationApi::class)
internal class SnapToAnchorCoroutine(
    private val scrollState: AnchoredDraggableState<SwipeAnchor>,
    private val anchor: SwipeAnchor
) {
    suspend fun invokeSuspend() {
        scrollState.snapTo(anchor)
    }
}
