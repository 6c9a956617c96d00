/*
 * Claims a list item for the history-row delegate only when it is a LastQueryItem; the list and
 * position are ignored.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import ru.sylavan.app.presentation.search.adapter.SearchListItem
import ru.sylavan.app.presentation.search.model.LastQueryItem

object LastQueryItemMatcher: (SearchListItem, List<SearchListItem>, Int) -> Boolean {
    override fun invoke(item: SearchListItem, items: List<SearchListItem>, position: Int): Boolean {
        return item is LastQueryItem
    }
}
