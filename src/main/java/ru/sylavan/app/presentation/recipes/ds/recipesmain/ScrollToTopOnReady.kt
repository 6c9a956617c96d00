/*
 * Scrolls the list to the top once per ready signal. When isReady is set, it waits 300 ms,
 * scrolls, then clears the flag, so later calls do nothing until the flag is set again.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

suspend fun scrollToTopOnReady(
    fragment: RecipesMainFragmentDS,
    listState: LazyListState,
) {
    if (!fragment.isReady) {
        fragment.isReady = false
        return
    }
    delay(300)
    // Moves the list back to its first item.
    listState.k(0, 0)
    fragment.isReady = false
}
