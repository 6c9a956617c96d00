/*
 * Jumps the list to its first item at zero offset, without animation.
 */
package app.orderdatetime.ui

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToSlot(listState: LazyListState) {
    listState.scrollToItem(0, 0)
}
