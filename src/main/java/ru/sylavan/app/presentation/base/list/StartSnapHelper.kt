/*
 * Snaps a list so the chosen item's leading edge lands startOffsetDimen pixels after the list's
 * start padding, instead of centering it as LinearSnapHelper does. findSnapView picks the target
 * view, and calculateDistanceToFinalSnap then measures how far each axis must scroll to place it.
 * The target is the first visible item if at least half of it still shows, otherwise the next
 * item. Nothing is chosen once the last item is fully visible. An OrientationHelper per axis is
 * created on first use and reused by both overrides.
 */
package ru.sylavan.app.presentation.base.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import ru.sylavan.app.R

/**
 * Snap helper для привязки к началу списка
 */
class StartSnapHelper(
    private val startOffsetDimen: Int = R.dimen.margin_medium
) : LinearSnapHelper() {

    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // out[0] is the horizontal distance and out[1] the vertical one; an axis that cannot
        // scroll gets 0.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            horizontalHelper?.let { helper ->
                val startOffset = targetView.resources.getDimensionPixelOffset(startOffsetDimen)
                // Distance = decorated start − start padding − offset; e.g. an item starting at
                // 100 px with padding 16 and offset 16 needs 68 px forward, while a negative
                // result scrolls backward.
                out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding - startOffset
            }
        } else {
            out[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
            verticalHelper?.let { helper ->
                val startOffset = targetView.resources.getDimensionPixelOffset(startOffsetDimen)
                out[1] = helper.getDecoratedStart(targetView) - helper.startAfterPadding - startOffset
            }
        } else {
            out[1] = 0
        }
        return out
    }

    private fun getStartSnapView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        // Non-linear layout managers skip this search and fall back to the parent's centering
        // logic.
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val isLastItem = layoutManager.findLastCompletelyVisibleItemPosition() ==
                    layoutManager.itemCount - 1

            // Null means no snap: the list is empty (position -1) or the last item is fully
            // visible, so the list can rest at its end.
            if (firstVisibleItemPosition == -1 || isLastItem) {
                return null
            }

            val firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItemPosition)
            // Keeps the first item while its end is at least half its size and positive; e.g. a
            // 120 px item whose end is at 70 stays (70 ≥ 60), at 50 it gives way to the next item.
            return if (helper.getDecoratedEnd(firstVisibleItemView) >= helper.getDecoratedMeasurement(firstVisibleItemView) / 2 &&
                helper.getDecoratedEnd(firstVisibleItemView) > 0
            ) {
                firstVisibleItemView
            } else if (layoutManager.findLastCompletelyVisibleItemPosition() != layoutManager.itemCount - 1) {
                layoutManager.findViewByPosition(firstVisibleItemPosition + 1)
            } else {
                null
            }
        } else {
            return super.findSnapView(layoutManager)
        }
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is LinearLayoutManager) {
            // A horizontally scrolling manager uses the horizontal helper; any other
            // LinearLayoutManager is treated as vertical.
            if (layoutManager.canScrollHorizontally()) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                }
                return getStartSnapView(layoutManager, horizontalHelper!!)
            } else {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
                }
                return getStartSnapView(layoutManager, verticalHelper!!)
            }
        } else {
            return super.findSnapView(layoutManager)
        }
    }
}
