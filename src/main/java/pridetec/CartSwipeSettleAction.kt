/*
 * When a cart item settles, this launches a coroutine that snaps its swipe back to Closed. It then
 * reports the item's id at once, without waiting for that snap to finish.
 */
package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
internal class CartSwipeSettleAction(
    private val scope: CoroutineScope,
    private val onIndexSelected: (Int?) -> Unit,
    private val config: RevealItemInfo,
    private val swipeState: AnchoredDraggableState<CartSwipeValue>
) : () -> Unit {
    override fun invoke() {
        scope.launch { CartSwipeCloseCoroutine(swipeState).invokeSuspend() }
        onIndexSelected(config.id)
    }
}
