/*
 * Lays out a row whose content slides left over a row of action buttons, driven by one
 * AnchoredDraggableState with three anchors. Settling on an anchor triggers onRevealed or
 * onDismissed. A non-null revealState from the caller is pushed into the same state through
 * CartSwipeEffect2. Action clicks close the row in the remembered coroutine scope and report the
 * index at once.
 */
package pridetec

import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import ru.sylavan.app.extension.android.content.res.dpToPx

/**
 * Swipeable list row of the shopping list screen: a short swipe to the
 * left uncovers the row's actions (Revealed), a swipe across the whole row (FullyOpened)
 * dismisses it. An action click closes the row and reports the action's index.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeableItem(
    modifier: Modifier,
    actionWidth: Dp,
    content: @Composable () -> Unit,
    actions: List<CartRevealItemInfo>,
    onActionClick: (Int) -> Unit,
    revealState: RevealState?,
    onRevealed: () -> Unit,
    onDismissed: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Keyed on actions.size only, so a different number of actions builds a fresh state that
    // starts at Closed with new anchors; a release past half the distance to the next anchor
    // settles there.
    val state = remember(actions.size) {
        AnchoredDraggableState(
            initialValue = CartSwipeValue.Closed,
            anchors = DraggableAnchors {
                CartSwipeValue.Closed at 0f
                // Anchors are negative because the row opens by dragging left; for example 2
                // actions of 72.dp each put Revealed at -144dp converted to pixels.
                CartSwipeValue.Revealed at -(actions.size * actionWidth).value.dpToPx().toFloat()
                // Dragging past the actions toward minus the full screen width reaches
                // FullyOpened, the dismiss position.
                CartSwipeValue.FullyOpened at -screenWidth.value.dpToPx().toFloat()
            },
            positionalThreshold = { distance -> distance / 2 },
            velocityThreshold = PositiveInfinityProvider,
            snapAnimationSpec = tween(),
            decayAnimationSpec = decayAnimationSpec,
        )
    }
    // Fires once per settled value, not on every drag frame.
    LaunchedEffect(state.currentValue) {
        when (state.currentValue) {
            CartSwipeValue.Revealed -> onRevealed()
            CartSwipeValue.FullyOpened -> onDismissed()
            CartSwipeValue.Closed -> Unit
        }
    }
    // A null request leaves the row in its own swipe state.
    CartSwipeEffect2(
        revealState = revealState?.let {
            // The caller's request never maps to FullyOpened, only to Closed or Revealed.
            if (it == RevealState.Closed) CartSwipeValue.Closed else CartSwipeValue.Revealed
        },
        scope = scope,
        anchoredState = state,
    )
    // The drag modifier sits on the outer box, so a horizontal drag anywhere on the row, actions
    // included, moves the shared state.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .anchoredDraggable(state, Orientation.Horizontal),
    ) {
        // The content is drawn above the actions and follows the drag offset.
        Box(
            modifier = Modifier
                .zIndex(1f)
                .offset { IntOffset(state.requireOffset().roundToInt(), 0) }
                .fillMaxWidth(),
        ) {
            content()
        }
        // Actions sit at the right edge under the content, which has the higher zIndex, so they
        // show only as the content's offset moves left.
        Row(modifier = Modifier.align(Alignment.CenterEnd)) {
            // Closing is launched and onActionClick runs immediately after, without waiting for
            // the close animation to end.
            actions.forEachIndexed { index, action ->
                SwipeRevealItem(
                    modifier = TaggedModifier(action)(Modifier).width(actionWidth),
                    itemWidth = actionWidth,
                    icon = action.icon,
                    onClick = {
                        scope.launch { CartSwipeCloseCoroutine(state).invokeSuspend() }
                        onActionClick(index)
                    },
                )
            }
        }
    }
}
