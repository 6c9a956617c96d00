/*
 * Combines the empty-result inflater, matcher and no-op binder into one delegate, so a
 * SearchEmptyList item renders as a static "nothing found" row.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sylavan.app.presentation.search.adapter.SearchListItem

fun searchEmptyListDelegate(): AdapterDelegate<List<SearchListItem>> {
    return adapterDelegateViewBinding(
        viewBinding = SearchEmptyBindingInflater,
        on = SearchEmptyItemMatcher,
        block = SearchEmptyBinder,
    )
}
