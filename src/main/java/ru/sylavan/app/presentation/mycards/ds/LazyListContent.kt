package ru.sylavan.app.presentation.mycards.ds

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import kotlinx.collections.immutable.ImmutableList

/**
 * Holds the list, the add-card action and the selected index, and fills a lazy list with one entry
 * per item.
 */
class LazyListContent(
  private val items: ImmutableList<MyCardsListItem>,
  private val onAddCard: () -> Unit,
  private val selectedIndex: Int
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    // Stable keys let the list keep each row's state when items move or are added.
    scope.itemsIndexed(items, key = MyCardsItemKey) { index, item ->
      MyCardsListItemContent(index, item, items, onAddCard)
    }
  }
}
