/*
 * Turns a search history list into autocomplete items that keep their order and are marked as
 * coming from history; a null history gives null, and an empty one gives an empty list.
 */
package ru.sylavan.app.presentation.search.ds

import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.domain.model.LastQuery
import ru.sylavan.app.presentation.search.model.LastQueryOrSuggestionItem

/** `history → items`. */
internal object HistoryToItemsMapper : (List<LastQuery>?) -> List<LastQueryOrSuggestionItem>? {
    override fun invoke(history: List<LastQuery>?): List<LastQueryOrSuggestionItem>? =
        history?.map {
            // Only the query text is carried over, and every item gets the FROM_HISTORY source.
            LastQueryOrSuggestionItem(
                it.value,
                SearchViewModelDS.QuerySource.FROM_HISTORY
            )
        }?.toImmutableList()
}
