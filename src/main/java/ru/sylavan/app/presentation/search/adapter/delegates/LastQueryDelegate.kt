/*
 * Builds the list delegate for search-history rows. LastQueryItemMatcher picks the items,
 * LastQueryBindingInflater creates the row, and the two callbacks receive the query when the row
 * or its arrow is tapped.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.widget.ImageView
import android.widget.TextView
import ru.sylavan.app.R
import ru.sylavan.app.databinding.RowSearchHistoryLayoutBinding
import ru.sylavan.app.presentation.search.adapter.SearchListItem
import ru.sylavan.app.presentation.search.model.LastQueryItem

// The row's views as this delegate names them, in row_search_history_layout, and the query the row shows.
private val RowSearchHistoryLayoutBinding.arrow: ImageView get() = root.findViewById(R.id.itemEndIcon)!!
private val RowSearchHistoryLayoutBinding.queryText: TextView get() = root.findViewById(R.id.itemTitle)!!
private val LastQueryItem.query: String get() = value

fun lastQueryDelegate(
    onLastQuerySelect: (query: String) -> Unit,
    onLastQueryInsert: (query: String) -> Unit
): AdapterDelegate<List<SearchListItem>> {
    return adapterDelegateViewBinding<LastQueryItem, SearchListItem, RowSearchHistoryLayoutBinding>(
        viewBinding = LastQueryBindingInflater,
        on = LastQueryItemMatcher,
        block = {
            binding.arrow.setImageResource(R.drawable.ic_last_query_arrow)
            binding.root.setOnClickListener {
                onLastQuerySelect(item.query)
            }
            binding.arrow.setOnClickListener {
                // The arrow calls onLastQueryInsert rather than onLastQuerySelect, so each row
                // offers two separate actions on the same query.
                onLastQueryInsert(item.query)
            }
            bind {
                binding.queryText.text = item.query
            }
        }
    )
}
