@file:OptIn(ExperimentalFoundationApi::class)

package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CartSwipeEffect(itemsState: AnchoredDraggableState<CartSwipeValue>,
    onClosed: () -> Unit,
    onToolbar: () -> Unit,
    onLoading: () -> Unit,
    scope: CoroutineScope
) {
    val state = itemsState.currentValue
    // dispatches on the declaration position of the swipe value; position 2 has no action
    when (state.ordinal) {
        0 -> {
            onClosed()
        }
        1 -> {
            onToolbar()
        }
        3 -> {
            onLoading()
            // Once loading starts, the item animates back to Closed (at the state's last velocity:
            // the library's animateTo takes no velocity), so its next state is handled as closed.
            scope.launch { itemsState.animateTo(CartSwipeValue.Closed) }
        }
    }
}
