/*
 * Watches scroll deltas before the list takes them and moves a toolbar's anchored state between
 * Closed, Toolbar and Loading. Each qualifying event reads the current anchor and the list
 * position, picks a target, and launches a snap to it. Nothing is consumed, so the list still
 * scrolls with the full delta.
 */
package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.sign

@OptIn(ExperimentalFoundationApi::class)
class ToolbarNestedScrollConnection(
    private val listState: LazyListState,
    private val anchorState: AnchoredDraggableState<SwipeAnchor>,
    private val isSwipeEnabled: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : NestedScrollConnection {

    /**
     * Wraps a target anchor in a launched snap, so the synchronous scroll callback never has to
     * suspend.
     */
    internal class AnchorChangeHandler(
        private val scope: CoroutineScope,
        private val anchorState: AnchoredDraggableState<SwipeAnchor>,
    ) : (SwipeAnchor) -> Unit {
        override fun invoke(newAnchor: SwipeAnchor) {
            scope.launch {
                SnapToAnchorCoroutine(anchorState, newAnchor).invokeSuspend()
            }
        }
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val updatedIsSwipeEnabled = isSwipeEnabled.value

        // Any y delta under 5 pixels leaves the anchor as it is, and so does every event while
        // swiping is disabled.
        if (!updatedIsSwipeEnabled || abs(available.y) < 5) {
            return super.onPreScroll(available, source)
        }

        val onAnchorChange: (SwipeAnchor) -> Unit = AnchorChangeHandler(scope, anchorState)

        val updatedAnchorState = anchorState.currentValue

        val swipingUp = sign(available.y) == -1f
        val swipingDown = sign(available.y) == 1f

        // Are we at the top of list?
        val isAtTopOfList =
            listState.firstVisibleItemIndex == 0 &&
                    listState.firstVisibleItemScrollOffset == 0 &&
                    !listState.canScrollBackward

        // When nothing is laid out, lastItem is null, so the end check is false for an empty list.
        val lastItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
        val isAtEndOfList =
            lastItem != null &&
                    lastItem.index == listState.layoutInfo.totalItemsCount.minus(1) &&
                    ((lastItem.offset + lastItem.size) <= listState.layoutInfo.viewportEndOffset) &&
                    !listState.canScrollForward

        // This is true only when the whole list fits on screen, at its top and end at once, and
        // the swipe is upward; then the anchor is left alone.
        val isTopOrBottomOfListAndScrollingPastTheEdge = isAtTopOfList && isAtEndOfList && swipingUp

        if (!isTopOrBottomOfListAndScrollingPastTheEdge) {
            // Closed opens to Toolbar; Toolbar goes to Loading when pulled down at the top or back
            // to Closed; other anchors are left as they are.
            when (updatedAnchorState) {
                SwipeAnchor.Closed -> {
                    // Being at the top opens the toolbar even on an upward swipe, for example on a
                    // long list scrolled back to its start.
                    if (swipingDown || isAtTopOfList) {
                        onAnchorChange(SwipeAnchor.Toolbar)
                    }
                }
                SwipeAnchor.Toolbar -> {
                    // A downward swipe at the top goes to Loading. Otherwise an upward swipe, or
                    // reaching the end while swiping down, closes the toolbar.
                    if (isAtTopOfList && swipingDown) {
                        onAnchorChange(SwipeAnchor.Loading)
                    } else if (swipingUp || isAtEndOfList) {
                        onAnchorChange(SwipeAnchor.Closed)
                    }
                }

                else -> Unit
            }
        }

        // The default implementation returns Offset.Zero, so no part of the delta is taken from
        // the list.
        return super.onPreScroll(available, source)
    }
}
