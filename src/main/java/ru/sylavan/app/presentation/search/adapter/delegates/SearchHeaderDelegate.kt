/*
 * Builds the search header row, claiming only SearchHeader items and showing a fixed hint string.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiSimpleSearchTextBinding
import ru.sylavan.app.presentation.search.adapter.SearchListItem
import ru.sylavan.app.presentation.search.model.SearchHeader

fun searchHeaderDelegate(): AdapterDelegate<List<SearchListItem>> =
        adapterDelegateViewBinding<SearchHeader, SearchListItem, LiSimpleSearchTextBinding>(
                { layoutInflater, root -> LiSimpleSearchTextBinding.inflate(layoutInflater, root, false) },
                { item, _, _ -> item is SearchHeader }
        ) {
            // Set once at view holder creation with no bind block, so the text never depends on
            // the bound SearchHeader.
            binding.textValue.text = getString(R.string.search_hint_classic)
        }
