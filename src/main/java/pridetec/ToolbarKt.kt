/*
 * Builds a screen where a content pane can be dragged down over a fixed header and a loading
 * footer. The pane snaps to one of three anchors held by an AnchoredDraggableState. The pane takes
 * drag input directly and through a nested-scroll connection tied to the list state. Three
 * launched effects react to the settled anchor, the isVisible flag and the isExpanded flag.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package pridetec

import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.zIndex
import app.theme.AppDimens
import app.theme.AppThemeLocal
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.roundToInt

internal val ToolbarHeight: Dp = AppDimens.toolbarHeight
internal val ContentInset: Dp = AppDimens.headerHeight
/**
 * Distance of the Loading anchor; with a 56dp toolbar and 48dp header inset it would be 104dp, or
 * 208px at density 2.
 */
internal val TotalInset: Dp = (ToolbarHeight + ContentInset)

internal val FlingBehavior: NestedScrollConnection = object : NestedScrollConnection {
    // Reports all vertical fling velocity as consumed before the child flings, and sets the
    // horizontal part to 1f.
    override suspend fun onPreFling(available: Velocity): Velocity = available.copy(x = 1f)
}

/**
 * The pane starts at the Toolbar anchor and moves only vertically, between 0 and TotalInset
 * pixels.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScrollableToolbar(
    modifier: Modifier,
    backgroundColor: Color,
    header: @Composable (() -> Unit),
    content: @Composable (LazyListState.() -> Unit),
    scope: CoroutineScope = rememberCoroutineScope(),
    listState: LazyListState,
    isExpanded: Boolean,
    isVisible: Boolean = false,
    isSwipeEnabled: Boolean,
    onExpand: () -> Unit
){
    // Value is not used
    LocalInspectionMode.current
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    // Closed sits at 0, Toolbar reveals the toolbar, and Loading also reveals the footer loader.
    val density = LocalDensity.current
    val anchors = DraggableAnchors {
        SwipeAnchor.Closed at 0f
        SwipeAnchor.Toolbar at with(density) { ToolbarHeight.toPx() }
        SwipeAnchor.Loading at with(density) { TotalInset.toPx() }
    }
    // Created once with no remember keys, so the anchors and decay spec from the first composition
    // stay in use.
    val anchorsState = remember {
        AnchoredDraggableState(
            initialValue = SwipeAnchor.Toolbar,
            anchors = anchors,
            positionalThreshold = { distance -> distance / 2 },
            velocityThreshold = { 0f },
            snapAnimationSpec = tween(),
            decayAnimationSpec = decayAnimationSpec
        )
    }
    // Rebuilt whenever either input changes, and true only while swiping is allowed and the
    // toolbar is not expanded; the same holder is shared with the nested connection and the
    // loading effect.
    val swipeEnabled = remember(isSwipeEnabled, isExpanded) { mutableStateOf(isSwipeEnabled && !isExpanded) }
    // Not remembered, so a new connection object is made on every recomposition.
    val nestedConnection = ToolbarNestedScrollConnection(listState, anchorsState, swipeEnabled, scope)
    val indicationShape = RectangleShape

    // Restarts, cancelling the previous run, each time the drag settles on a different anchor.
    LaunchedEffect(key1 = anchorsState.currentValue){
        ScrollToolbarEffect(
            viewState = anchorsState,
            onExpand = onExpand,
            scope = scope
        ).run()
    }

    LaunchedEffect(key1 = isVisible){
        ToolbarSnapEffect(
            scope = scope,
            viewState = anchorsState
        ).run()
    }

    LaunchedEffect(key1 = isExpanded){
        // The swipe flag holder is passed as the effect's isVisible argument.
        ToolbarLoadingEffect(viewState = anchorsState, scope = scope, isVisible = swipeEnabled).run()
    }

    // The drag gesture covers the whole area and is enabled from the flag value read during
    // composition.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .anchoredDraggable(
                state = anchorsState,
                orientation = Orientation.Vertical,
                enabled = swipeEnabled.value
            )
            .background(
                color = backgroundColor,
                shape = RectangleShape
            ),
    ) {
        // Background layer that the offset content pane uncovers from the top down as it moves
        // toward Loading.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = backgroundColor,
                    shape = RectangleShape
                )
        ){
            header()
            Footer()
        }

        // The offset is read in the placement phase, so dragging moves the pane without
        // recomposing it. zIndex keeps the pane above the header layer, and requireOffset throws
        // if the state has no offset yet.
        Box(
            modifier = modifier
                .fillMaxSize()
                .nestedScroll(connection = nestedConnection)
                .zIndex(100f)
                .offset { IntOffset(0, anchorsState.requireOffset().roundToInt()) }
                .clip(indicationShape)
        ) {
            // The list state is passed as the receiver of the content lambda.
            content(listState)
        }
    }
}

@Composable
fun Footer(){
    // Its height equals the gap between the Toolbar and Loading anchors, so it is fully shown only
    // at Loading.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(ContentInset)
    ) {
        Box(
            modifier = Modifier
                .size(AppDimens.loaderSize)
                .align(Alignment.Center)
                .background(AppThemeLocal.current.primaryLvl1, CircleShape),

        ){
            // No progress value is given, so the spinner runs indefinitely inside the circular
            // backdrop.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(AppDimens.iconSize)
                    .align(Alignment.Center),
                color = AppThemeLocal.current.primaryLightGrey,
                strokeWidth = AppDimens.strokeWidth
            )
        }
    }
}
