/*
 * Fills a lazy row with one FilterItemContent per filter. Each item is keyed through
 * FilterKeySelector, so it keeps its identity when the list changes.
 */
package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.foundation.lazy.LazyListScope

import ru.sylavan.app.presentation.messages.list.categories.MessagesFilterWithState

class FilterRowContent(
    private val items: kotlinx.collections.immutable.ImmutableList<MessagesFilterWithState>,
    private val onSelect: (MessagesFilterWithState) -> Unit,
    private val selectedIndex: Int,
    private val stableId: Long,
) : Function1<LazyListScope, Unit> {
    /**
     * Only the item at selectedIndex is drawn as selected, so an index outside 0 until size, such
     * as -1, selects none. Because contentType is null, all items share one content type.
     */
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.items(
            count = items.size,
            key = { index: Int -> FilterKeySelector(items[index]) },
            contentType = { null },
        ) { index ->
            FilterItemContent(
                onSelect = onSelect,
                state = items[index],
                isSelected = (selectedIndex == index),
                stableId = stableId,
            )
        }
    }
}
