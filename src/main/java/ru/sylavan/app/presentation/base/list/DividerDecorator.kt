/*
 * Draws a divider of divider_size height in the divider color below list items. getItemOffsets
 * reserves that height under each qualifying item, and onDraw paints into the same space, so both
 * use one position rule: the first startOffset positions and the last endOffset positions get no
 * divider.
 */
package ru.sylavan.app.presentation.base.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R

/**
 * Декоратор для добавления разделителей между элементами в RecycleView
 */
class DividerDecorator(
    context: Context,
    var startOffset: Int = 0,
    var endOffset: Int = 0,
    var startPaintOffset: Int = 0,
    var endPaintOffset: Int = 0,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.divider)
    }

    private val dividerSize = context.resources.getDimensionPixelSize(R.dimen.divider_size)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val adapterSize = (parent.adapter?.itemCount ?: 0) - 1
        // Example: with 10 items, startOffset 1 and endOffset 1, adapterSize is 9, so positions 1
        // to 8 get a divider while 0 and 9 do not.
        if ((childAdapterPosition < startOffset) || childAdapterPosition > adapterSize - endOffset) return
        outRect.bottom = dividerSize
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The divider spans the list width, inset by startPaintOffset on the left and
        // endPaintOffset on the right.
        val left = startPaintOffset
        val right = parent.width - endPaintOffset


        val childCount: Int = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            val adapterSize = (parent.adapter?.itemCount ?: 0) - 1
            if ((childAdapterPosition < startOffset) || childAdapterPosition > adapterSize - endOffset) continue
            val params: RecyclerView.LayoutParams =
                child.layoutParams as RecyclerView.LayoutParams
            // Starts below the child's bottom margin, inside the bottom offset reserved in
            // getItemOffsets.
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + dividerSize
            canvas.drawRect(Rect(left, top, right, bottom), paint)
        }
    }
}
