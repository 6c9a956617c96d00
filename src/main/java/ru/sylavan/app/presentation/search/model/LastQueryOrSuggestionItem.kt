/*
 * Search list row holding a query string together with its source.
 */
package ru.sylavan.app.presentation.search.model

import ru.sylavan.app.presentation.search.adapter.AsyncListItem
import ru.sylavan.app.presentation.search.adapter.SearchListItem
import ru.sylavan.app.presentation.search.ds.SearchViewModelDS

data class LastQueryOrSuggestionItem(
    val value: String,
    val source: SearchViewModelDS.QuerySource
) : SearchListItem {

    /**
     * Content matches only when text and source are both equal, so the same text from another
     * source is the same row with changed content.
     */
    override fun isContentSame(other: AsyncListItem): Boolean {
        if (other !is LastQueryOrSuggestionItem) return false
        return value == other.value && source == other.source
    }

    override fun isSame(other: AsyncListItem): Boolean {
        if (other !is LastQueryOrSuggestionItem) return false
        return value == other.value
    }
}
