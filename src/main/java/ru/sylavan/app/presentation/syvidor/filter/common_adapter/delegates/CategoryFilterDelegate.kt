/*
 * Draws the OPERATION_CATEGORY section as a title above a nested, scrollable list of options. Each
 * view holder builds one FilterItemAdapter with the delegate's callbacks and reuses it across
 * binds. After each bind the nested list scrolls toward the selected option, so a chosen category
 * stays in view when the section is redrawn.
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

class CategoryFilterDelegate(
    private val onCategoryItemClickListener: (CommonFilterItem) -> Unit,
    private val onFilterItemClickListener: (CommonFilterItem) -> Unit
) : AdapterDelegate<List<FilterAdapterData>>() {

    override fun isForViewType(items: List<FilterAdapterData>, position: Int): Boolean {
        // Claims only rows of type OPERATION_CATEGORY.
        return (items[position] as? FilterAdapterData)?.itemType == FilterItemType.OPERATION_CATEGORY
    }

    override fun onBindViewHolder(items: List<FilterAdapterData>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = items[position]
        (holder as CategoryFilterViewHolder).apply {
            binding.filterTitle.text = binding.filterTitle.context.resources.getString(item.itemType.title)
            // A null filterData is passed on as it is, and the scroll loop below then does
            // nothing.
            filterItemAdapter.submitList(item.filterData)
            if (filterItemAdapter.currentList.isNotEmpty()) {
                filterItemAdapter.notifyDataSetChanged()
            }

            // Scroll to the selected category
            item.filterData?.forEachIndexed { index, filterItem ->
                if (filterItem.selected) {
                    // Runs once for each selected option in list order, so with options 2 and 5
                    // selected, the last request scrolls toward index 5. With none selected, no
                    // scroll is requested and the list keeps its position.
                    binding.filterRecyclerView.smoothScrollToPosition(index)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OperationHistoryFilterCommonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryFilterViewHolder(binding)
    }

    /**
     * Each holder builds its own nested adapter once, so the nested adapter and its options belong
     * to that holder while it is reused for later binds.
     */
    inner class CategoryFilterViewHolder(val binding: OperationHistoryFilterCommonItemBinding) : RecyclerView.ViewHolder(binding.root) {

        val filterItemAdapter = FilterItemAdapter(onCategoryItemClickListener, onFilterItemClickListener)

        init {
            binding.filterRecyclerView.adapter = filterItemAdapter
        }
    }
}
