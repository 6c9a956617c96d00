/*
 * Draws the GM section of the filter list as a title above a nested list of options. Each view
 * holder creates one FilterItemAdapter from the delegate's two click callbacks and keeps it for
 * later binds. Each bind sets the title from the section type and submits that row's options.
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

class GmDelegate(
    private val onCategoryItemClickListener: (CommonFilterItem) -> Unit,
    private val onFilterItemClickListener: (CommonFilterItem) -> Unit
) : AdapterDelegate<List<FilterAdapterData>>() {

    override fun isForViewType(items: List<FilterAdapterData>, position: Int): Boolean {
        // Claims only rows of type GM.
        return (items[position] as? FilterAdapterData)?.itemType == FilterItemType.GM
    }

    override fun onBindViewHolder(
        items: List<FilterAdapterData>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position]
        (holder as GmViewHolder).apply {
            // Resolves the title from the enum's string resource through the title view's context.
            binding.filterTitle.text = binding.filterTitle.context.resources.getString(item.itemType.title)
            filterItemAdapter.submitList(item.filterData)
            if (filterItemAdapter.currentList.isNotEmpty()) {
                // Rebinds every option row whenever the nested list already has options, so a
                // changed selected flag is redrawn.
                filterItemAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OperationHistoryFilterCommonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GmViewHolder(binding)
    }

    /**
     * Declared inner so the nested adapter can use the delegate's click callbacks.
     */
    inner class GmViewHolder(val binding: OperationHistoryFilterCommonItemBinding) : RecyclerView.ViewHolder(binding.root) {

        val filterItemAdapter = FilterItemAdapter(onCategoryItemClickListener, onFilterItemClickListener)

        init {
            binding.filterRecyclerView.adapter = filterItemAdapter
        }
    }
}
