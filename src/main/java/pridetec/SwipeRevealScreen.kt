/*
 * Builds a swipe-to-reveal row in which a content layer drags horizontally over a row of icon
 * actions pinned to the end edge. One AnchoredDraggableState, with Closed, Revealed and
 * FullyOpened anchors, drives both the content offset and the actions offset, so the two layers
 * move together. Settling on Revealed or FullyOpened is reported to the caller, and a
 * caller-supplied CartSwipeValue can move the row from outside. Each action button is given the
 * shared scope, the click callback, its item and the state.
 */
package pridetec

import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import ru.sylavan.app.extension.android.content.res.dpToPx
import app.ui.compose.withTestTag
import app.ui.compose.conditional
import app.theme.AppDimens

/**
 * Default width of one action slot in SwipeRevealList.
 */
val SwipeActionWidth: Dp = AppDimens.swipeActionWidth

@Composable
fun SwipeRevealItem(
    modifier: Modifier,
    itemWidth: Dp,
    icon: Int,
    onClick: () -> Unit,
) {
    // The cell is square, itemWidth on each side, with the icon button centred in it and no
    // content description on the icon.
    Box(
        modifier = modifier.size(itemWidth),
        contentAlignment = Alignment.Center,
    ) {
        IconButton(onClick = { onClick() }) {
            Icon(painter = painterResource(icon), contentDescription = null)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeRevealList(
    modifier: Modifier,
    itemWidth: Dp = SwipeActionWidth,
    content: @Composable () -> Unit,
    revealItems: List<RevealItemInfo>,
    onRevealItemClick: (Int?) -> Unit,
    cartSwipeValue: CartSwipeValue?,
    onOneItemRevealed: () -> Unit,
    onUserIntent: () -> Unit,
) {
    // Scope tied to this composable, handed to CartSwipeEffect2 and to every action's click
    // handler.
    val scope = rememberCoroutineScope()
    val isInspectionMode = LocalInspectionMode.current
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    // Screen width in dp, which caps the Revealed distance and sets the FullyOpened anchor.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // The state is built once with no remember keys, so the anchors keep the item count, itemWidth
    // and screen width of the first composition.
    val state = remember {
        AnchoredDraggableState(
            // Previews show the actions already revealed
            initialValue = if (isInspectionMode) CartSwipeValue.Revealed else CartSwipeValue.Closed,
            anchors = DraggableAnchors {
                CartSwipeValue.Closed at 0f
                // Revealed sits at the actions' total width to the left, capped at the screen
                // width: 3 actions of 72dp give -216dp in px, while 6 give 432dp, capped to -360dp
                // on a 360dp screen, which is the same spot as FullyOpened.
                CartSwipeValue.Revealed at -minOf(revealItems.size * itemWidth, screenWidth.dp).value.dpToPx().toFloat()
                // A swipe across the whole row is the user's intent to remove the item.
                CartSwipeValue.FullyOpened at -screenWidth.dpToPx().toFloat()
            },
            positionalThreshold = { totalDistance -> totalDistance * 0.5f },
            velocityThreshold = { 100f },
            snapAnimationSpec = tween(),
            decayAnimationSpec = decayAnimationSpec,
        )
    }
    // Keyed on the settled value, so the callbacks fire once per settle, not on every drag frame.
    LaunchedEffect(state.currentValue) {
        // The key passes through Closed between reveals, so revealing the row again after closing
        // it fires onOneItemRevealed again.
        when (state.currentValue) {
            CartSwipeValue.Revealed -> onOneItemRevealed()
            CartSwipeValue.FullyOpened -> onUserIntent()
            CartSwipeValue.Closed -> Unit
        }
    }
    // Drives the drag state to the value the caller requests; null leaves the row as it is.
    CartSwipeEffect2(cartSwipeValue, scope, state)
    // The drag gesture is on this outer box, so it covers both the content layer and the actions
    // layer.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = AppDimens.swipeItemMinHeight)
            .anchoredDraggable(state, Orientation.Horizontal, enabled = true),
    ) {
        // The content is drawn above the actions and follows the drag offset
        Box(
            modifier = Modifier
                .zIndex(100f)
                .offset(CartSwipeOffsetLambda(state))
                .fillMaxWidth()
                .fillMaxHeight()
                .heightIn(min = AppDimens.swipeItemMinHeight),
        ) {
            content()
        }
        // This box is aligned to the end edge and sized to its row, so a zero offset puts the
        // actions flush with that edge.
        Box(
            modifier = Modifier
                .zIndex(1f)
                .wrapContentWidth()
                .fillMaxHeight()
                .align(Alignment.CenterEnd),
        ) {
            // The actions slide in from the end edge together with the content
            val actionsOffset = remember(state.offset) {
                // Shifts the row by the drag offset plus the total actions width in px: with 3 ×
                // 72dp at density 2 (432px), Closed gives +432 and pushes the row past the end
                // edge, while Revealed at -432 gives 0.
                val offsetX = (state.requireOffset() + (revealItems.size * itemWidth).value.dpToPx()).roundToInt()
                // The block reruns whenever state.offset changes because that offset is the
                // remember key, and derivedStateOf only wraps the computed value.
                derivedStateOf { IntOffset(offsetX, 0) }
            }
            Row(
                modifier = Modifier
                    .offset { actionsOffset.value }
                    .fillMaxHeight(),
            ) {
                // Actions are laid out from left to right in list order, and the index is not
                // used.
                revealItems.forEachIndexed { _, item ->
                    SwipeRevealItem(
                        modifier = Modifier
                            .width(itemWidth)
                            .conditional(item.testTag != null) {
                                // Tags the cell with the item's testTag, and items without one get
                                // no tag.
                                item.testTag?.let { Modifier.withTestTag(it) } ?: Modifier
                            },
                        itemWidth = itemWidth,
                        icon = item.icon,
                        onClick = CartSwipeSettleAction(scope, onRevealItemClick, item, state),
                    )
                }
            }
        }
    }
}
