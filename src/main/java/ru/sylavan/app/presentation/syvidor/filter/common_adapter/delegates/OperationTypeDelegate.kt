/*
 * Shows the operation-type section of a filter screen as one row of a delegate-based RecyclerView
 * adapter over FilterAdapterData. The holder owns a nested FilterItemAdapter wired to both click
 * callbacks. Each bind sets the section title from the string resource in itemType.title and hands
 * the row's filterData to that nested adapter.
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

class OperationTypeDelegate(
    val onCategoryItemClickListener: (CommonFilterItem) -> Unit,
    val onOperationTypeItemClick: (CommonFilterItem) -> Unit
) : AdapterDelegate<List<FilterAdapterData>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OperationHistoryFilterCommonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OperationTypeViewHolder(binding)
    }

    override fun isForViewType(items: List<FilterAdapterData>, position: Int): Boolean {
        // Any other itemType returns false, which leaves the row to the other delegates on the
        // parent adapter.
        return (items[position] as? FilterAdapterData)?.itemType == FilterItemType.OPERATION_TYPE
    }

    override fun onBindViewHolder(items: List<FilterAdapterData>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        val item = items[position]
        // The cast holds because this delegate only receives holders made by its own
        // onCreateViewHolder.
        val viewHolder = holder as OperationTypeViewHolder

        val filterTitle = viewHolder.binding.filterTitle
        filterTitle.text = filterTitle.context.resources.getString(item.itemType.title)
        val filterItemAdapter = viewHolder.filterItemAdapter
        filterItemAdapter.submitList(item.filterData)
        // An empty nested list skips this step; otherwise every nested row is also told to rebind.
        if (filterItemAdapter.currentList.isNotEmpty()) {
            filterItemAdapter.notifyDataSetChanged()
        }
    }

    inner class OperationTypeViewHolder(
        val binding: OperationHistoryFilterCommonItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Built once per holder and reused on every rebind; as an inner class it can reach the
         * delegate's two callbacks.
         */
        val filterItemAdapter = FilterItemAdapter(onCategoryItemClickListener, onOperationTypeItemClick)

        init {
            binding.filterRecyclerView.adapter = filterItemAdapter
        }
    }
}
