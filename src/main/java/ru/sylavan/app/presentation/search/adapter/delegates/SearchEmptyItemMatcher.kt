/*
 * Claims a list item for the empty-result delegate only when it is a SearchEmptyList, whatever its
 * position or the other items.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import ru.sylavan.app.presentation.search.adapter.SearchListItem
import ru.sylavan.app.presentation.search.model.SearchEmptyList

object SearchEmptyItemMatcher: (SearchListItem, List<SearchListItem>, Int) -> Boolean {
    override fun invoke(item: SearchListItem, items: List<SearchListItem>, position: Int): Boolean {
        return item is SearchEmptyList
    }
}
