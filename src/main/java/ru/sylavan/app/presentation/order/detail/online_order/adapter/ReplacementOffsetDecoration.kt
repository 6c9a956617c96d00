package ru.sylavan.app.presentation.order.detail.online_order.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.ProductReplacement

class ReplacementOffsetDecoration : RecyclerView.ItemDecoration() {

    /**
     * The offset is negative, so the item is drawn higher by 24dp converted to pixels.
     */
    private val topOffset = -24f.dpToPx()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Every offset is reset first, because outRect may still hold values from an earlier call.
        outRect.top = 0
        outRect.right = 0
        outRect.left = 0
        outRect.bottom = 0

        val childLayoutPosition = parent.getChildAdapterPosition(view)
        // Position 0 has no item above it to overlap, and NO_POSITION cannot be looked up in the
        // item list.
        if (childLayoutPosition == RecyclerView.NO_POSITION || childLayoutPosition == 0) return

        // If the adapter is not an AsyncListDifferDelegationAdapter, item stays null and no offset is applied.
        val item = (parent.adapter as? AsyncListDifferDelegationAdapter<*>)?.items?.get(childLayoutPosition)

        // Pull the first replacement item up so it overlaps the previous item
        if (item is ProductReplacement && item.isFirst) {
            outRect.top = topOffset
        }
    }
}
