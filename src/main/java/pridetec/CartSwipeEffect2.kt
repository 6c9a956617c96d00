/*
 * Moves a swipeable row to a requested anchor: whenever revealState changes to a non-null value,
 * the anchored draggable state animates to that value.
 */
package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun CartSwipeEffect2(
    revealState: CartSwipeValue?,
    scope: CoroutineScope,
    anchoredState: AnchoredDraggableState<CartSwipeValue>
) {
    // Keyed on revealState, so the effect restarts only when the requested value changes, and a
    // null value leaves the row where it is.
    LaunchedEffect(revealState) {
        revealState?.let {
            // The animation runs in the caller's scope rather than the effect's, so restarting the
            // effect does not cancel it.
            scope.launch { anchoredState.animateTo(it) }
        }
    }
}
