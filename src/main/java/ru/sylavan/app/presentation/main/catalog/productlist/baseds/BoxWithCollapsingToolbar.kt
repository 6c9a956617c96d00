/*
 * Lays out toolbar segments stacked above scrolling content and slides the collapsible ones up as
 * the content scrolls. The nested scroll connection reads and writes the shared offset in
 * CollapsingToolbarState. That offset is negative as the toolbar collapses. On each measure pass,
 * the SubcomposeLayout reads the offset and measures the segments first. It then gives the content
 * only the height left below the header. The summed collapsible height is written back into
 * contentHeightState, which rebuilds the connection with that height as its limit.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.SubcomposeLayout
import app.presentation.previews.AppBarNestedScrollConnection
import app.presentation.previews.SegmentSlot

/**
 * Box that places collapsing toolbar segments above [mainContent].
 *
 * @param modifier Modifier for layout.
 * @param mainContent Composable content placed below the toolbar.
 * @param listState State to observe when [mainContent] is scrolled.
 * @param state State to store current toolbar offset.
 * @param toolbarSegments Segments to render and collapse over [mainContent].
 */
@Composable
fun BoxWithCollapsingToolbar(
    modifier: Modifier = Modifier,
    mainContent: @Composable () -> Unit,
    listState: LazyListState,
    state: CollapsingToolbarState = rememberCollapsingToolbarState(),
    toolbarSegments: (toolbarOffsetHeight: Int, isToolbarCollapsed: Boolean) -> List<CollapsingToolbarSegment>
) {

    val contentHeightState = remember {
        mutableIntStateOf(0)
    }

    val contentHeight = contentHeightState.intValue

    // Keying on contentHeight recreates the connection whenever the measured collapsible height
    // changes, so its appBarMaxHeight never stays at the initial 0.
    val connection = remember(contentHeight, listState, state) {
        AppBarNestedScrollConnection(
            appBarMaxHeight = contentHeight,
            listState = listState,
            setOffset = { state.offset = it },
            currentOffset = { state.offset }
        )
    }

    // A zero collapsible height never counts as collapsed, even at offset 0.
    val isCollapsed = (contentHeight > 0 && state.offset <= -contentHeight)

    SubcomposeLayout(
        modifier = modifier.nestedScroll(connection)
    ) { constraints ->
        var currentOffset = state.offset

        val headerConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val segments = toolbarSegments(currentOffset, isCollapsed)
        val slotToPlaceable = subcompose(SegmentSlot.Toolbar) {
            segments.forEach { it.content() }
        }.map { it.measure(headerConstraints) }

        // Top position of each segment; collapsible segments consume the offset from top to bottom.
        val topOffsets = IntArray(slotToPlaceable.size)
        var collapsibleHeight = 0
        var totalHeaderHeight = 0
        slotToPlaceable.forEachIndexed { index, placeable ->
            when (segments[index]) {
                is CollapsingToolbarSegment.Collapsible -> {
                    val height = placeable.height
                    // Each collapsible segment takes as much of the remaining offset as its own
                    // height allows. With offset -30 and heights 20 then 40, the first gets -20
                    // (top -20) and the second gets -10 (top -10), so the header ends 30 pixels
                    // tall.
                    val pOffset = currentOffset.coerceAtLeast(-height)
                    topOffsets[index] = totalHeaderHeight + pOffset
                    totalHeaderHeight += height + pOffset
                    collapsibleHeight += height
                    currentOffset -= pOffset
                }

                is CollapsingToolbarSegment.Pinned -> {
                    topOffsets[index] = totalHeaderHeight
                    totalHeaderHeight += placeable.height
                }
            }
        }

        // Writing only on change avoids a state write, and the recomposition it triggers, on every
        // measure pass.
        if (collapsibleHeight != contentHeightState.intValue) {
            contentHeightState.intValue = collapsibleHeight
        }

        val headerHeight = totalHeaderHeight.coerceAtLeast(0)
        // Content fits in what is left below the header; with unbounded height it may take any
        // height.
        val contentConstraints = if (constraints.hasBoundedHeight) {
            val maxHeight = (constraints.maxHeight - headerHeight).coerceAtLeast(0)
            constraints.copy(minHeight = 0, maxHeight = maxHeight)
        } else {
            constraints.copy(minHeight = 0)
        }
        val contentPlaceable = subcompose(SegmentSlot.Content, content = mainContent)
            .first()
            .measure(contentConstraints)

        val layoutHeight = if (constraints.hasBoundedHeight) {
            constraints.maxHeight
        } else {
            // With unbounded height, the layout wraps the header plus the content.
            totalHeaderHeight.coerceAtLeast(0) + contentPlaceable.height
        }

        layout(
            width = constraints.maxWidth,
            height = layoutHeight
        ) {
            // Segments are placed after the content, so they draw over it while sliding up.
            contentPlaceable.place(0, headerHeight)
            slotToPlaceable.forEachIndexed { index, placeable ->
                placeable.place(0, topOffsets[index])
            }
        }
    }
}

@Composable
fun rememberCollapsingToolbarState(): CollapsingToolbarState {
    // The Saver stores only the offset, so a recreated screen restores its collapse position.
    return rememberSaveable(saver = CollapsingToolbarState.Saver) { CollapsingToolbarState() }
}
