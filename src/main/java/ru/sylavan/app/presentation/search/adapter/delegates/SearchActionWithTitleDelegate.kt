/*
 * Builds a search-list row with a fixed title and a clickable action label, claiming only
 * SearchActionWithTitle items.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sylavan.app.databinding.LiActionWithTitleBinding
import ru.sylavan.app.presentation.search.adapter.SearchListItem
import ru.sylavan.app.presentation.search.model.SearchActionWithTitle

fun searchActionWithTitleDelegate(titleText: String, actionTitleText: String, actionClickListener: () -> Unit): AdapterDelegate<List<SearchListItem>> =
        adapterDelegateViewBinding<SearchActionWithTitle, SearchListItem, LiActionWithTitleBinding>(
                { layoutInflater, root -> LiActionWithTitleBinding.inflate(layoutInflater, root, false) },
                { item, _, _ -> item is SearchActionWithTitle }
        ) {
            // The texts and listener come from the factory arguments, not from the item, so they
            // are set once per view holder and every such row looks the same; there is no bind
            // block.
            with (binding) {
                title.text = titleText
                actionTitle.text = actionTitleText
                actionTitle.setOnClickListener { actionClickListener.invoke() }
            }
        }
