package ru.sylavan.app.presentation.base.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the subcategory chips of a category row: marginLeftBottom on each chip's left and bottom,
 * marginRightTop on its right and top.
 */
class CategoryOffsetsDecorator(
    private val marginLeftBottom: Int,
    private val marginRightTop: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(marginLeftBottom, marginRightTop, marginRightTop, marginLeftBottom)
    }
}
