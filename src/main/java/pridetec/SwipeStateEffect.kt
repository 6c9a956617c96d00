/*
 * Calls onClosed or onOpened whenever the anchored draggable state settles on a new current value.
 */
package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SwipeStateEffect(
    state: AnchoredDraggableState<SwipeState>,
    onClosed: () -> Unit,
    onOpened: () -> Unit
) {
    // Keyed on currentValue, so each callback runs once per change and once on first composition,
    // not on every recomposition.
    LaunchedEffect(state.currentValue) {
        when (state.currentValue) {
            SwipeState.Closed -> onClosed()
            SwipeState.Opened -> onOpened()
        }
    }
}
