/*
 * Shows the filter screen as a list of sections, one per FilterAdapterData row, each drawn by the
 * delegate whose item type matches. The adapter passes its four callbacks to the delegates when it
 * is built. Each new section list is diffed on a background thread through FilterDiffCallback, and
 * only the rows it reports as changed are rebound.
 */
package ru.sylavan.app.presentation.syvidor.filter.common_adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import androidx.recyclerview.widget.DiffUtil
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.delegates.BuyMethodDelegate
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.delegates.CategoryFilterDelegate
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.delegates.GmDelegate
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.delegates.OperationTypeDelegate
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.delegates.OrderStatusDelegate
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.delegates.PeriodFilterDelegate

class CommonFilterAdapter(
    val onCategoryItemClickListener: (CommonFilterItem) -> Unit,
    val onFilterItemClickListener: (CommonFilterItem) -> Unit,
    val onOperationTypeItemClick: (CommonFilterItem) -> Unit,
    val openDataPickerClickListener: () -> Unit
) : AsyncListDifferDelegationAdapter<FilterAdapterData>(FilterDiffCallback) {

    init {
        // Starts from an empty list, so the item count is zero until the first section list is
        // set.
        setItems(mutableListOf())
        delegatesManager.apply {
            addDelegate(CategoryFilterDelegate(onCategoryItemClickListener, onFilterItemClickListener))
            addDelegate(BuyMethodDelegate(onCategoryItemClickListener, onFilterItemClickListener))
            addDelegate(GmDelegate(onCategoryItemClickListener, onFilterItemClickListener))
            // Operation-type rows report option taps through onOperationTypeItemClick instead of
            // onFilterItemClickListener, and the period row gets only the date picker callback.
            addDelegate(OperationTypeDelegate(onCategoryItemClickListener, onOperationTypeItemClick))
            addDelegate(OrderStatusDelegate(onCategoryItemClickListener, onFilterItemClickListener))
            addDelegate(PeriodFilterDelegate(openDataPickerClickListener))
        }
    }

    object FilterDiffCallback : DiffUtil.ItemCallback<FilterAdapterData>() {
        override fun areItemsTheSame(oldItem: FilterAdapterData, newItem: FilterAdapterData): Boolean {
            // Rows are matched by section type alone, so two rows with the same type count as one
            // item to the diff.
            return oldItem.itemType == newItem.itemType
        }

        override fun areContentsTheSame(oldItem: FilterAdapterData, newItem: FilterAdapterData): Boolean {
            // Data class equality also compares every inner option, including its selected flag,
            // and the date range. Flipping one option's flag therefore rebinds that section.
            return oldItem == newItem
        }
    }
}
