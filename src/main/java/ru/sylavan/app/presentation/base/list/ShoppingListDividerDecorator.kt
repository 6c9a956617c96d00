/*
 * Reserves a strip of dividerSize pixels below each list item and paints it across the full
 * RecyclerView width, leaving out items whose adapter positions are listed in skipPositions.
 * getItemOffsets makes the space and onDraw fills it. Both run the same skip check against the
 * same list, so a position skipped in one is skipped in the other.
 */
package ru.sylavan.app.presentation.base.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import ru.sylavan.app.R

/**
 * Декорация RecyclerView для добавления разделителя
 *
 * Пример использования:
```
rv.addItemDecoration(
ShoppingListDividerDecorator(
context = applicationContext,
skipPositions = listOf(0)
)
)
```
 *
 * @param context контекст
 * @param skipPositions позиции которые исключаются из декорирования
 */
class ShoppingListDividerDecorator(
    context: Context,
    var skipPositions: List<Int> = emptyList()
) : RecyclerView.ItemDecoration() {

    /**
     * Resolved once at construction from the divider color resource, then reused for every drawn
     * rectangle.
     */
    private val dividerPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.divider)
    }
    private val dividerSize = context.resources.getDimensionPixelSize(R.dimen.divider_size)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so a skipped item ends up with no extra space at all.
        super.getItemOffsets(outRect, view, parent, state)

        // getChildAdapterPosition gives -1 for a view without an adapter position; such a view is
        // skipped only if -1 is in skipPositions.
        val itemPosition = parent.getChildAdapterPosition(view)
        if (skipPositions.contains(itemPosition)) {
            return
        }
        outRect.bottom = dividerSize
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The divider spans the whole RecyclerView width from x = 0, ignoring its horizontal
        // padding.
        val left = 0
        val right = parent.width

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val itemPosition = parent.getChildAdapterPosition(child)
            if (skipPositions.contains(itemPosition)) {
                continue
            }

            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just below the child's bottom margin, inside the space made by
            // getItemOffsets; e.g. bottom 200, bottomMargin 8 and dividerSize 2 give a rectangle
            // from y 208 to 210.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerSize

            canvas.drawRect(
                Rect(left, top, right, bottom),
                dividerPaint
            )
        }
    }
}
