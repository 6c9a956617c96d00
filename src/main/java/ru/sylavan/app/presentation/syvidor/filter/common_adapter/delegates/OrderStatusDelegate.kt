/*
 * Shows the order-status section of a filter screen as one row of a delegate-based RecyclerView
 * adapter over FilterAdapterData, using the same common layout as the operation-type section. The
 * holder keeps a nested FilterItemAdapter fed by both click callbacks. Each bind fills the title
 * from the string resource in itemType.title and passes filterData into the nested list.
 */
package ru.sylavan.app.presentation.syvidor.filter.common_adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.OperationHistoryFilterCommonItemBinding
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.CommonFilterItem
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.FilterAdapterData
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.FilterItemType
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.delegates.adapter.FilterItemAdapter

class OrderStatusDelegate(
    val onCategoryItemClickListener: (CommonFilterItem) -> Unit,
    val onFilterItemClickListener: (CommonFilterItem) -> Unit
) : AdapterDelegate<List<FilterAdapterData>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OperationHistoryFilterCommonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderStatusViewHolder(binding)
    }

    override fun isForViewType(items: List<FilterAdapterData>, position: Int): Boolean {
        // Only ORDER_STATUS rows are claimed here, and the parent adapter routes other types to
        // other delegates.
        return (items[position] as? FilterAdapterData)?.itemType == FilterItemType.ORDER_STATUS
    }

    override fun onBindViewHolder(items: List<FilterAdapterData>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        val item = items[position]
        // Holders that reach this method were made by this delegate's onCreateViewHolder, so the
        // cast matches.
        val viewHolder = holder as OrderStatusViewHolder

        val filterTitle = viewHolder.binding.filterTitle
        filterTitle.text = filterTitle.context.resources.getString(item.itemType.title)
        val filterItemAdapter = viewHolder.filterItemAdapter
        filterItemAdapter.submitList(item.filterData)
        // Once the new list is submitted, a non-empty nested list gets a full rebind and an empty
        // one does not.
        if (filterItemAdapter.currentList.isNotEmpty()) {
            filterItemAdapter.notifyDataSetChanged()
        }
    }

    inner class OrderStatusViewHolder(
        val binding: OperationHistoryFilterCommonItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One nested adapter lasts as long as the holder, and the click callbacks reach it through
         * the inner class.
         */
        val filterItemAdapter = FilterItemAdapter(onCategoryItemClickListener, onFilterItemClickListener)

        init {
            binding.filterRecyclerView.adapter = filterItemAdapter
        }
    }
}
