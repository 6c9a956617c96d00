/*
 * Gives every grid cell horizontalPadding on both sides and verticalPadding above, with none
 * below. Neighbouring cells therefore sit two paddings apart, for example 16 px for a padding of
 * 8. The parent must use a GridLayoutManager, or the cast throws.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates.advent

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpanDecoration(private val verticalPadding: Int, private val horizontalPadding: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as GridLayoutManager
        outRect.left = horizontalPadding
        outRect.right = outRect.left
        outRect.top = verticalPadding

        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            val left = outRect.left
            outRect.left = outRect.right
            outRect.right = left
        }
    }
}
