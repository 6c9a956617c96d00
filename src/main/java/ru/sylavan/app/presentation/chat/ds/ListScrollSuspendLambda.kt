/*
 * Jumps the given list state to its first item at once, without animation, suspending until the
 * scroll is applied.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ListScrollSuspendLambda(private val state: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.scrollToItem(0)
    }
}
