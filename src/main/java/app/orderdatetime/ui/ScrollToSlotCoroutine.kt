package app.orderdatetime.ui

import n1.LazyListState

/**
 * Jumps to the first item with no offset and no animation.
 */
internal suspend fun scrollToSlot(listState: LazyListState) {
    listState.scrollToItem(0, 0)
}
