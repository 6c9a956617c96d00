/*
 * Lays out a swipeable row whose content slides left to uncover a right-aligned strip of square
 * icon buttons, one per reveal item. An AnchoredDraggableState with the two anchors Closed and
 * Open tracks the horizontal drag. Its offset moves the content, and each change of its settled
 * value calls onRevealStart or onRevealEnd. Item clicks are wrapped in ItemClickAction together
 * with the coroutine scope and that same state. The caller can push the row shut through isClosed.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import camera.thenIf
import app.theme.AppDimens
import ru.sylavan.app.extension.android.content.res.dpToPx

/**
 * Each item box is a square of this size, and the same value sets the open distance per item and
 * the row's minimum height.
 */
internal val itemSpacing = AppDimens.revealItemSize

@Composable
fun RevealItem(
    modifier: Modifier,
    icon: Int,
    tint: Color?,
    itemClick: ItemClickAction
) {
    // A fixed square cell with the icon button centred, so every item takes exactly one step of
    // the open distance.
    Box(
        modifier = modifier
            .width(itemSpacing)
            .height(itemSpacing),
        contentAlignment = Alignment.Center
    ) {
        IconButton(onClick = { itemClick() }) {
            // RevealTextContent builds a composable from the icon and tint, which is invoked at
            // once to draw the button's content.
            RevealTextContent(icon, tint)()
        }
    }
}

/**
 * isClosed is a request from the caller rather than a mirror of the state, while onRevealStart and
 * onRevealEnd report where the drag settled.
 */
@Composable
fun CartRevealMenu(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    revealItems: List<RevealItemInfo>,
    onItemClick: (Int) -> Unit,
    isClosed: Boolean?,
    onRevealStart: () -> Unit,
    onRevealEnd: () -> Unit = {},
    enabled: Boolean = true
) {
    val scope = rememberCoroutineScope()
    LocalInspectionMode.current
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    // Keyed on the item list, so a list with a different count gets new anchors, and the row
    // starts again at Closed.
    val swipeState = remember(revealItems) {
        // Only position decides the target anchor: a release past half the distance settles on the
        // farther anchor, and an infinite velocity threshold means no fling speed can pick it. For
        // example, with Open at -144 px, a release at -80 px has passed 72 px and settles Open,
        // while a release at -60 px returns to Closed.
        AnchoredDraggableState(
            initialValue = RevealValue.Closed,
            anchors = DraggableAnchors {
                RevealValue.Closed at 0f
                // The content slides left by one item width per item, for example 3 items of size
                // 48 dp put Open at -144 dp, converted to pixels.
                RevealValue.Open at -(itemSpacing.value * revealItems.size).dpToPx().toFloat()
            },
            positionalThreshold = { distance -> distance / 2 },
            velocityThreshold = PositiveInfinityProvider,
            snapAnimationSpec = tween(),
            decayAnimationSpec = decayAnimationSpec
        )
    }
    // Runs on the first composition too, so onRevealEnd fires once at start while the value is
    // Closed, then once per settled change.
    LaunchedEffect(swipeState.currentValue) {
        if (swipeState.currentValue == RevealValue.Closed) onRevealEnd() else onRevealStart()
    }
    // The drag is taken on the whole row. Setting enabled to false blocks only gestures, so
    // programmatic animateTo still moves it. The content offset is read inside a lambda, so drag
    // frames reposition the content at placement without recomposing it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = itemSpacing)
            .anchoredDraggable(
                state = swipeState,
                orientation = Orientation.Horizontal,
                enabled = enabled
            )
    ) {
        // The higher zIndex draws the content above the items, so the items show only as the
        // content moves aside; the content takes the row's whole height to cover them.
        Box(
            modifier = Modifier
                .zIndex(100f)
                .offset { IntOffset(swipeState.requireOffset().roundToInt(), 0) }
                .fillMaxWidth()
                .fillMaxHeight()
                .heightIn(min = itemSpacing),
            propagateMinConstraints = true
        ) {
            content()
        }
        // The item strip sits at the row's end under the content and wraps the width of its
        // buttons, so its width matches the Open anchor distance.
        Box(
            modifier = Modifier
                .zIndex(1f)
                .wrapContentWidth()
                .fillMaxHeight()
                .align(Alignment.CenterEnd)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Items appear in list order, packed to the right. contentModifier is shared by
                // every item, and a test tag is added only to items that have one.
                revealItems.forEach { item ->
                    RevealItem(
                        contentModifier.thenIf(item.testTag != null) { testTag(item.testTag.orEmpty()) },
                        item.icon,
                        item.tintColor,
                        ItemClickAction(scope, onItemClick, item, swipeState)
                    )
                }
            }
        }
    }
    // Only closes the menu, when the caller asks for it (another row was revealed). A value of
    // false or null never opens it from here.
    if (isClosed == true) {
        // Keyed on isClosed, so the effect does not re-run while the value stays true. The
        // animation is launched in the remembered scope, so it keeps running even after isClosed
        // changes and this effect leaves the composition.
        LaunchedEffect(isClosed) {
            scope.launch {
                swipeState.animateTo(RevealValue.Closed)
            }
        }
    }
}
