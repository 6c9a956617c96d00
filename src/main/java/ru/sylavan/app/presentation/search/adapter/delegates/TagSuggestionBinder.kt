/*
 * A bind callback for a horizontal row of tag suggestions that hands the bound item's collection
 * to a nested list adapter.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.databinding.SimpleHorizontalRecyclerViewBinding
import ru.sylavan.app.presentation.search.model.tags.SearchTagSuggestionItems

class TagSuggestionBinder(
    private val listAdapter: AsyncListDifferDelegationAdapter<SearchListTagItem>,
    private val holder: AdapterDelegateViewBindingViewHolder<SearchTagSuggestionItems, SimpleHorizontalRecyclerViewBinding>,

) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val collection = holder.item.collection
        // Payloads are ignored, and the whole collection is passed each time; the async differ
        // compares it with the previous list off the main thread.
        listAdapter.setItems(collection)
    }
}
