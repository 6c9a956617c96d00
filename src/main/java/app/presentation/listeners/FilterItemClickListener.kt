/*
 * Clicks are handled by type. Type 0 runs a product holder's listener through the age restriction
 * check by way of ViewClickInvoker. Any other type handles a filter row whose checkable root view
 * drives the adapter callbacks. Operation category rows go to onCategoryItemClickListener, and
 * every other filter row goes to onFilterItemClickListener.
 */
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
    override fun onClick(v: View?) {
        when (type){
            0 -> {
                val productHolder = holder as ShortProductViewHolder
                @Suppress("UNCHECKED_CAST")
                val clickListener = item as (View) -> Unit
                // v must be non-null because the invoker carries the clicked view together with
                // the listener.
                productHolder.ageRestrictionCheck.invokeBlockWithCheck(
                    productHolder.getCachedProduct().item, ViewClickInvoker(clickListener, v!!))
            }
            else -> {
                val filterHolder = holder as FilterItemAdapter.FilterItemViewHolder
                val adapter = item as FilterItemAdapter
                var binding = filterHolder.binding

                if (filterHolder.filterItem.itemType == FilterItemType.OPERATION_CATEGORY){
                    // a checked category stays checked when it is clicked again
                    if (filterHolder.isItemChecked && !binding.root.isChecked) {
                        binding.root.isChecked = filterHolder.isItemChecked

                    } else
                        adapter.onCategoryItemClickListener(filterHolder.filterItem)

                } else {
                    // The model's selected flag is copied from the root's checked state before the
                    // adapter is notified, so the callback sees the new value.
                    filterHolder.filterItem.selected = binding.root.isChecked

                    adapter.onFilterItemClickListener(filterHolder.filterItem)
                }


            }
        }
    }
}
