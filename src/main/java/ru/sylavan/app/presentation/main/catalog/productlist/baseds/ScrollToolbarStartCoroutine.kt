package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.lazy.LazyListState

/**
 * Must run in a coroutine because the list state call suspends.
 */
internal suspend fun ScrollToolbarStartCoroutine(listState: LazyListState) {
    // Scrolls the list back to its first item.
    listState.scrollToItem(0, 0)
}
