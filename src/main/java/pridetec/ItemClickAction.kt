/*
 * Click handler for one revealed action that starts closing the row and reports the action's id to
 * onClick.
 */
package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class ItemClickAction(
    val scope: CoroutineScope,
    val onClick: (Int) -> Unit,
    val item: RevealItemInfo,
    val swipeState: AnchoredDraggableState<RevealValue>,
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so onClick runs while the close animation is still playing.
        scope.launch(block = AutoCloseCoroutine(swipeState))
        onClick(item.id)
    }
}
