/*
 * Coroutine body that scrolls a lazy list back to its first item and keeps a loading flag raised
 * while the scroll runs.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class FragmentLoadingDelayCoroutine(
    private val source: LazyListState,
    private val loading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this@FragmentLoadingDelayCoroutine.loading.value = true
        this@FragmentLoadingDelayCoroutine.source.scrollToItem(index = 0, scrollOffset = 0)
        // Reached only when the scroll returns normally.
        this@FragmentLoadingDelayCoroutine.loading.value = false
    }
}
