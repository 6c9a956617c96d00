/*
 * Fills a lazy list with one entry per query or suggestion, each keyed by LastQueryItemKey for
 * that item and drawn by LastQueryItem from its position, the whole list and the selection
 * callback.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.presentation.search.model.LastQueryOrSuggestionItem
import androidx.compose.foundation.lazy.LazyListScope
import search.screen.LastQueryItemKey

class LastQueriesRowContent(
  private val items: List<LastQueryOrSuggestionItem>,
  private val onQuerySelected: (
    String,
    SearchViewModelDS.QuerySource,
    Boolean,
  ) -> Unit,
  private val index: Int,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    // Stable keys let the lazy list keep each item's state when the list changes order.
    scope.items(
      count = items.size,
      key = { i -> LastQueryItemKey.instance(items[i]) },
    ) { i ->
      LastQueryItem(i, items, onQuerySelected)
    }
  }
}
