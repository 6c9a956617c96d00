/*
 * Builds a RecyclerView delegate that shows a SearchSuggestionItemCount entry as a single text
 * row. The on lambda matches only that type within the SearchListItem list. The binding is
 * inflated without attaching to the parent, so RecyclerView can attach it. Each bind copies the
 * item's text into the title view.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sylavan.app.databinding.RowSearchSuggestionQuantityLayoutBinding
import ru.sylavan.app.presentation.search.adapter.SearchListItem
import ru.sylavan.app.presentation.search.model.SearchSuggestionItemCount

fun suggestionItemCountDelegate(): AdapterDelegate<List<SearchListItem>> {
    // arguments: binding inflation, view type check, holder setup, layout inflater for the parent
    return adapterDelegateViewBinding<SearchSuggestionItemCount, SearchListItem, RowSearchSuggestionQuantityLayoutBinding>(
        viewBinding = { layoutInflater, root -> RowSearchSuggestionQuantityLayoutBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is SearchSuggestionItemCount },
        block = {
            // bind block
            bind {
                // This runs on every bind, including recycled holders, so the text must be set
                // here rather than once at creation.
                binding.textViewTitle.text = item.text
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}
