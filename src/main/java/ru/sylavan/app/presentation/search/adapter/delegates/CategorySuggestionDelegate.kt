/*
 * Builds the search-list row that holds a horizontal list of tag suggestions, together with the
 * private delegate that draws each tag. The outer delegate owns a nested adapter whose only
 * delegate is tagEntityDelegate, so taps on a tag reach the same onItemClicked callback. On each
 * bind the nested adapter is fed the collection of the bound SearchTagSuggestionItems.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.databinding.LiSearchTagBinding
import ru.sylavan.app.databinding.SimpleHorizontalRecyclerViewBinding
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.search.adapter.DiffUtilCallback
import ru.sylavan.app.presentation.search.adapter.SearchListItem
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity
import ru.sylavan.app.presentation.search.model.tags.SearchTagSuggestionItems

fun categorySuggestionDelegate(onItemClicked: (TagEntity) -> Unit): AdapterDelegate<List<SearchListItem>> =
        adapterDelegateViewBinding<SearchTagSuggestionItems, SearchListItem, SimpleHorizontalRecyclerViewBinding>(
                { layoutInflater, root -> SimpleHorizontalRecyclerViewBinding.inflate(layoutInflater, root, false) },
                { item, _, _ -> item is SearchTagSuggestionItems }
        ) {
            // Nested horizontal list of tags
            val adapter = AsyncListDifferDelegationAdapter(DiffUtilCallback(), tagEntityDelegate(onItemClicked))
            // One nested adapter per outer view holder, created once and reused on every rebind of
            // that row.
            binding.recyclerView.adapter = adapter

            // Both sizes are given in dp and turned into pixels (8 dp and 16 dp) before they reach
            // the decorator.
            val standardMargin = 8f.dpToPx()
            val standardPadding = 16f.dpToPx()
            val decorator = OffsetsDecorator(standardMargin, standardPadding, true)
            // Added at view holder creation, not in bind, so rebinding a recycled row does not
            // stack extra offsets.
            binding.recyclerView.addItemDecoration(decorator)

            // AsyncListDifferDelegationAdapter diffs the new list against the previous one off the
            // main thread, so a recycled row only refreshes the tags that changed.
            bind { adapter.items = item.collection }
        }

/**
 * Typed to SearchListTagItem rather than SearchListItem because it serves the nested tag list
 * only.
 */
private fun tagEntityDelegate(onItemClicked: (TagEntity) -> Unit) =
        adapterDelegateViewBinding<SearchTagEntity, SearchListTagItem, LiSearchTagBinding>(
                { layoutInflater, root -> LiSearchTagBinding.inflate(layoutInflater, root, false) },
                { item, _, _ -> item is SearchTagEntity }
        ) {
            // item is read at tap time, so the recycled tag view sends the tag it is bound to now.
            binding.root.setOnClickListener { onItemClicked.invoke(item.tag) }
            bind { binding.title.text = item.tag.name }
        }
