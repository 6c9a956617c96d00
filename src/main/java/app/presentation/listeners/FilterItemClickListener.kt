package app.presentation.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.presentation.adapter.delegation.view.holder.ShortProductViewHolder
import ru.sylavan.app.presentation.adapter.delegation.view.holder.ViewClickInvoker
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.FilterItemType
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.delegates.adapter.FilterItemAdapter
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck

class FilterItemClickListener(val type: Int, val holder: RecyclerView.ViewHolder, val item: Any):
    View.OnClickListener {
    /**
     * Type 0 needs a ShortProductViewHolder and a ViewClickListener; any other type needs a filter
     * holder and its adapter.
     */
    override fun onClick(v: View?) {
        when (type){
            0 -> {
                val h = holder as ShortProductViewHolder
                @Suppress("UNCHECKED_CAST")
                val c = item as (View) -> Unit
                // The click reaches the listener only through the age restriction check for the
                // cached product.
                h.ageRestrictionCheck.invokeBlockWithCheck(
                    h.getCachedProduct().item, ViewClickInvoker(c, v!!))
            }
            else -> {
                val h = holder as FilterItemAdapter.FilterItemViewHolder
                val a = item as FilterItemAdapter
                var b = h.binding

                // Operation categories behave like radio items, while other filter items toggle
                // freely.
                if (h.filterItem.itemType == FilterItemType.OPERATION_CATEGORY){
                    // a checked category stays checked when it is clicked again
                    if (h.isItemChecked && !b.root.isChecked) {
                        b.root.isChecked = h.isItemChecked

                    } else
                        a.onCategoryItemClickListener(h.filterItem)

                } else {
                    // The item's selection is copied from the view's checked state before the
                    // adapter is told.
                    h.filterItem.selected = b.root.isChecked

                    a.onFilterItemClickListener(h.filterItem)
                }


            }
        }
    }
}
