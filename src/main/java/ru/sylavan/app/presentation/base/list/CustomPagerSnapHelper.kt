/*
 * Snaps a horizontally paging RecyclerView to the child whose center is nearest the list center,
 * then shifts the stop by the margin_small dimension. findSnapView picks that child, and
 * calculateDistanceToFinalSnap takes the base class distance, adds the margin on each scrollable
 * axis and zeroes the axis that cannot scroll.
 */
package ru.sylavan.app.presentation.base.list

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import kotlin.math.abs

class CustomPagerSnapHelper : PagerSnapHelper() {

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        // A null distance from the base class is passed on as null. Example: a horizontal distance
        // of 40 with a margin of 8 becomes 48, and the vertical entry becomes 0.
        return super.calculateDistanceToFinalSnap(layoutManager, targetView)?.let {
            val margin = targetView.resources.getDimensionPixelSize(R.dimen.margin_small)
            if (layoutManager.canScrollHorizontally()) {
                it[0] += margin
            } else it[0] = 0
            if (layoutManager.canScrollVertically()) {
                it[1] += margin
            } else it[1] = 0
            return it
        }
    }

    /**
     * Cached helper, reused only while the same layout manager instance is passed in; any other
     * manager gets a new horizontal helper.
     */
    private var _orientationHelper: OrientationHelper? = null

    @JvmName("getOrientationHelperN")
    private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        _orientationHelper?.takeIf { it.layoutManager === layoutManager }
            ?: OrientationHelper.createHorizontalHelper(layoutManager).also { _orientationHelper = it }

    /**
     * Returns null for layouts that cannot scroll horizontally and for lists with no attached
     * children, so no snap happens in those cases.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager.canScrollHorizontally()) {
            return getOrientationHelper(layoutManager).run {
                val childCount = layoutManager.childCount
                if (childCount == 0) return null
                val start = layoutManager.paddingLeft

                // Center is measured from paddingLeft plus half of totalSpace; with paddingLeft 16 and
                // totalSpace 300 the target center is 166.
                val center = start + totalSpace / 2
                (0 until childCount).map { layoutManager.getChildAt(it) }.minByOrNull { view ->
                    // Pick the child whose center is closest to the center of the list
                    abs(getDecoratedStart(view) + getDecoratedMeasurement(view) / 2 - center)
                }
            }
        }
        return null
    }
}
