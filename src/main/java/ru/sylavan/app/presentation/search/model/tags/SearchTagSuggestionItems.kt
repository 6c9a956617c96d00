/*
 * Groups the tag suggestions into a single search list row; any two such groups count as the same
 * item with equal content, whatever their collections hold.
 */
package ru.sylavan.app.presentation.search.model.tags

import ru.sylavan.app.presentation.search.adapter.AsyncListItem
import ru.sylavan.app.presentation.search.adapter.SearchListItem

class SearchTagSuggestionItems(val collection: List<SearchTagEntity>) : SearchListItem {
    override fun isSame(other: AsyncListItem): Boolean = other is SearchTagSuggestionItems

    override fun isContentSame(other: AsyncListItem): Boolean = true
}
