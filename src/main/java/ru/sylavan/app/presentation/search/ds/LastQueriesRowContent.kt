package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.presentation.search.model.LastQueryOrSuggestionItem
import androidx.compose.foundation.lazy.LazyListScope
import search.screen.LastQueryItemKey

/**
 * Adds one lazy list item per entry of items, with keys and content types taken from the same
 * list.
 */
class LastQueriesRowContent(
  private val items: List<LastQueryOrSuggestionItem>,
  private val onQuerySelected: (
    String,
    SearchViewModelDS.QuerySource,
    Boolean,
  ) -> Unit,
  private val index: Int,
) : (LazyListScope) -> Unit {
  /**
   * An empty list adds no items, since count equals items.size.
   */
  override fun invoke(scope: LazyListScope) {
    // Keys are built from LastQueryItemKey and the list, so each key follows its item through
    // reordering.
    val keyGenerator: ((Int) -> Any)? = ItemsDefault2(key = LastQueryItemKey, list = items)
    val typeGenerator = ItemsDefault1
    // Key, content type and content helpers all receive the same list, so indexes stay aligned
    // across them.
    scope.items(
      count = items.size,
      key = keyGenerator,
      contentType = ItemsDefault3(property = typeGenerator, list = items),
      itemContent =
        ItemsDefault4(items = items, onQuerySelected = onQuerySelected, index = index),
    )
  }
}
