/*
 * A horizontal, non-reversed linear layout manager for one assortment row. After each layout pass
 * it gives the listener the row's attribute id and a flag that is true when the chip list does not
 * fully fit.
 */
package ru.sylavan.app.presentation.product.root.adapter.assortment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.databinding.LiAssortmentBinding

class ChildrenReadyLayoutManager(
    private val childrenReadyListener: (id: String, isFixedOffset: Boolean) -> Unit,
    private val binding: AdapterDelegateViewBindingViewHolder<AssortmentAttribute, LiAssortmentBinding>,
    context: Context?
) : LinearLayoutManager(context, HORIZONTAL, false) {

    // After each layout, reports whether some of the children are not completely visible
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // With 5 chips and index 3 as the last fully visible, 3 < 4 gives true. If all 5 fit, both
        // checks fail and false is reported. With no items both finders return -1, and -1 < -1 and
        // -1 > 0 are false, so the result is false.
        val isFixedOffset = findLastCompletelyVisibleItemPosition() < itemCount - 1 ||
                findFirstCompletelyVisibleItemPosition() > 0
        childrenReadyListener.invoke(binding.item.id, isFixedOffset)
    }
}
