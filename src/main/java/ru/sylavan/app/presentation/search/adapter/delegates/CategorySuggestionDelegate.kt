package ru.sylavan.app.presentation.search.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.databinding.LiSearchTagBinding
import ru.sylavan.app.databinding.SimpleHorizontalRecyclerViewBinding
import ru.sylavan.app.presentation.extensions.dpToPx
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.search.adapter.DiffUtilCallback
import ru.sylavan.app.presentation.search.adapter.SearchListItem
import ru.sylavan.app.presentation.search.model.tags.SearchTagSuggestionItems

fun categorySuggestionDelegate(onItemClicked: (TagEntity) -> Unit): AdapterDelegate<List<SearchListItem>> =
        adapterDelegateViewBinding<SearchTagSuggestionItems, SearchListItem, SimpleHorizontalRecyclerViewBinding>(
                { layoutInflater, root -> SimpleHorizontalRecyclerViewBinding.inflate(layoutInflater, root, false) },
                { item, _, _ -> item is SearchTagSuggestionItems }
        ) {
            // Nested horizontal list of tags
            val adapter = AsyncListDifferDelegationAdapter(DiffUtilCallback(), tagEntityDelegate(onItemClicked))
            // Each view holder owns one nested adapter, created once rather than on every bind.
            binding.rootCopy.adapter = adapter

            val standardMargin = dpToPx(8f)
            val standardPadding = dpToPx(16f)
            val decorator = OffsetsDecorator(standardMargin, standardPadding, true)
            // Added once at creation; adding it in bind would stack a new set of offsets on every
            // rebind.
            binding.rootCopy.addItemDecoration(decorator)

            // The differ compares the new tag list with the previous one off the main thread, so
            // rebinding only updates the tags that changed.
            bind { adapter.items = item.items }
        }

/**
 * Rows of the nested list match only when the item is a TagEntity; clicks pass the bound tag.
 */
private fun tagEntityDelegate(onItemClicked: (TagEntity) -> Unit) =
        adapterDelegateViewBinding<TagEntity, SearchListTagItem, LiSearchTagBinding>(
                { layoutInflater, root -> LiSearchTagBinding.inflate(layoutInflater, root, false) },
                { item, _, _ -> item is TagEntity }
        ) {
            binding.root.setOnClickListener { onItemClicked.invoke(item) }
            bind { binding.title.text = item.name }
        }
