package ru.sylavan.app.presentation.base.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Класс предназначен для разделения элементов в списке определенными отступами
 *
 * @param offsetPixels отступ между элементами списка
 * @param edgeStartOffsetPixels Отступ от начала списка
 * @param edgeEndOffsetPixels Отступ от конца списка
 * @param isHorizontal горизонтальное/вертикальное расположение элементов в списке
 * @param skipPositions Список позиций элементов в списке, для которых отступ между не добавляется
 * @param shouldSkipOffset Возвращает true, если отступ для данного элемента не нужно добавлять
 */
open class OffsetsDecorator(
    private val offsetPixels: Int,
    private val edgeStartOffsetPixels: Int,
    private val isHorizontal: Boolean = false,
    private val edgeEndOffsetPixels: Int = edgeStartOffsetPixels,
    var skipPositions: List<Int> = listOf(),
    var shouldSkipOffset : ((viewHolder: RecyclerView.ViewHolder) -> Boolean)? = null,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val viewHolder = parent.getChildViewHolder(view)
        // Index of the last item, -1 for an empty or missing adapter.
        val adapterSize = (parent.adapter?.itemCount ?: 0) - 1
        // Skipped positions get no offset at all, edges included.
        if (skipPositions.contains(position)) return
        if (isHorizontal) {
            if (shouldSkipOffset?.invoke(viewHolder) == true) return

            // Horizontal: the first item gets only the start edge; later items get offsetPixels on
            // the left and the last one also gets edgeEndOffsetPixels on the right.
            if (position == 0) {
                outRect.left = edgeStartOffsetPixels
            } else {
                if (position == adapterSize) {
                    outRect.left = offsetPixels
                    outRect.right = edgeEndOffsetPixels
                } else
                    outRect.left = offsetPixels
            }
        } else {
            if (shouldSkipOffset?.invoke(viewHolder) == true) return

            // Vertical: the first item gets the start edge on top and the gap below; the last gets
            // the end edge below. A single item counts as first, so it never receives the end
            // edge.
            if (position == 0) {
                outRect.top = edgeStartOffsetPixels
                outRect.bottom = offsetPixels
            } else {
                if (position == adapterSize) {
                    outRect.bottom = edgeEndOffsetPixels
                } else
                    outRect.bottom = offsetPixels
            }
        }
    }
}
