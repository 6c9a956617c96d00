// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager), which no registry serves:
// a working flow layout manager that places items one after another in rows, starting a new row
// when the next item no longer fits the width. All items are laid out at once (meant for short
// chip lists); the list grows to fit them when its height wraps its content.
package com.beloo.widget.chipslayoutmanager

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class ChipsLayoutManager private constructor(
    val orientation: Int,
    val rowStrategy: Int
) : RecyclerView.LayoutManager() {

    class Builder internal constructor(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var orientation = HORIZONTAL
        private var rowStrategy = STRATEGY_DEFAULT

        fun setOrientation(orientation: Int): Builder = apply { this.orientation = orientation }

        fun setRowStrategy(rowStrategy: Int): Builder = apply { this.rowStrategy = rowStrategy }

        fun build(): ChipsLayoutManager = ChipsLayoutManager(orientation, rowStrategy)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (position in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
            val h = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
            if (x > paddingLeft && x + w > right) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            layoutDecorated(
                view,
                x + params.leftMargin,
                y + params.topMargin,
                x + w - params.rightMargin,
                y + h - params.bottomMargin
            )
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }

    companion object {
        const val HORIZONTAL = 1
        const val STRATEGY_DEFAULT = 1

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
