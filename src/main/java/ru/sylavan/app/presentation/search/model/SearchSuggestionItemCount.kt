/*
 * Text row for which any two instances count as the same item, with content differing only when
 * their text differs.
 */
package ru.sylavan.app.presentation.search.model

import ru.sylavan.app.presentation.search.adapter.AsyncListItem
import ru.sylavan.app.presentation.search.adapter.SearchListItem

class SearchSuggestionItemCount(val text: String) : SearchListItem {

    override fun isContentSame(other: AsyncListItem): Boolean {
        if (other !is SearchSuggestionItemCount) return false
        return text == other.text
    }

    override fun isSame(other: AsyncListItem): Boolean = other is SearchSuggestionItemCount
}
