/*
 * Snaps the cart swipe state straight to Closed without animation, as a suspend call that has to
 * run inside a coroutine.
 */
package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.snapTo

@OptIn(ExperimentalFoundationApi::class)
internal class CartSwipeCloseCoroutine(
    private val swipeState: AnchoredDraggableState<CartSwipeValue>
) {
    suspend fun invokeSuspend() {
        swipeState.snapTo(CartSwipeValue.Closed)
    }
}
