/*
 * Draws the BUY_METHOD section of the filter list as a title above a nested list of options. Each
 * view holder owns one FilterItemAdapter, built once with the delegate's two click callbacks and
 * reused on every bind. Binding therefore only replaces the title and the submitted options.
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

class BuyMethodDelegate(
    private val onCategoryItemClickListener: (CommonFilterItem) -> Unit,
    private val onFilterItemClickListener: (CommonFilterItem) -> Unit
) : AdapterDelegate<List<FilterAdapterData>>() {

    override fun isForViewType(items: List<FilterAdapterData>, position: Int): Boolean {
        // Claims only rows of type BUY_METHOD; the other registered delegates take the remaining
        // types.
        return (items[position] as? FilterAdapterData)?.itemType == FilterItemType.BUY_METHOD
    }

    override fun onBindViewHolder(items: List<FilterAdapterData>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = items[position]
        (holder as BuyMethodViewHolder).apply {
            // The title comes from the enum's string resource, resolved through the view's own
            // context.
            binding.filterTitle.text = binding.filterTitle.context.resources.getString(item.itemType.title)
            filterItemAdapter.submitList(item.filterData)
            // When the nested list already holds options, every option row is rebound, whatever
            // the submission itself found changed.
            if (filterItemAdapter.currentList.isNotEmpty()) {
                filterItemAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OperationHistoryFilterCommonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BuyMethodViewHolder(binding)
    }

    /**
     * Declared inner so that the nested adapter can read the delegate's click callbacks.
     */
    inner class BuyMethodViewHolder(val binding: OperationHistoryFilterCommonItemBinding) : RecyclerView.ViewHolder(binding.root) {

        val filterItemAdapter = FilterItemAdapter(onCategoryItemClickListener, onFilterItemClickListener)

        init {
            binding.filterRecyclerView.adapter = filterItemAdapter
        }
    }
}
