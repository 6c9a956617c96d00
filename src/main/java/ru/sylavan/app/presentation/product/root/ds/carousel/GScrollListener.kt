/*
 * Reports how far a lazy list has been scrolled as milestone percentages (25, 50, 75, 100), each
 * reported at most once and only in rising order. One effect waits until the list has items. It
 * then seeds progress from the larger of a caller-supplied starting value and the share of items
 * visible now. After that it calls the listener whenever scrolling stops at a higher milestone.
 * The listener and the initial block are read through updated state, so the effect, keyed on Unit,
 * uses the latest lambdas without restarting.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Composable
fun GScrollListener(
    listState: LazyListState,
    listener: suspend (percents: Int) -> Unit,
    initialProgressBlock: suspend () -> Int?
) {
    val progress = remember { mutableIntStateOf(0) }
    val isLoaded = remember { mutableStateOf(false) }
    val mutex = remember { Mutex() }
    val _initialProgressBlock = rememberUpdatedState(initialProgressBlock)
    val _listener = rememberUpdatedState(listener)

    // Rounds down to a milestone: 74 gives 50, 99 gives 75, and only exactly 100 gives 100.
    fun getPassedPercents(current: Int): Int {
        return when {
            current == 100 -> 100
            current >= 75 -> 75
            current >= 50 -> 50
            current >= 25 -> 25
            else -> 0
        }
    }

    LaunchedEffect(Unit) {
        val totalItems = snapshotFlow { listState.layoutInfo.totalItemsCount }
            .filter { total -> total > 0 }
            .first()
        // If this is null, the effect ends here and no later scroll is ever reported.
        val lastVisible = listState.getLastFullyVisibleItemIndex() ?: return@LaunchedEffect
        // The seed is stored without calling the listener. For example, 3 of 10 items visible
        // gives 30, so progress starts at 25 and that milestone is never reported.
        progress.intValue = getPassedPercents(
            maxOf(
                _initialProgressBlock.value.invoke() ?: 0,
                ((lastVisible + 1) * 100) / totalItems
            )
        )
        isLoaded.value = true
        // Scroll percentage is only reported once scrolling has stopped
        snapshotFlow {
            val total = listState.layoutInfo.totalItemsCount
            // This yields null while loading or scrolling, and filterNotNull drops it.
            if (isLoaded.value && total > 0 && !listState.isScrollInProgress) {
                listState.getLastFullyVisibleItemIndex()
                    ?.plus(1)
                    ?.times(100)
                    ?.div(total)
            } else null
        }
            .filterNotNull()
            .distinctUntilChanged()
            .collect { percents ->
                mutex.withLock {
                    val newPercent = getPassedPercents(percents)
                    // Progress is raised only after the listener returns, inside the lock, so a
                    // milestone is never reported twice.
                    if (newPercent > progress.intValue) {
                        _listener.value.invoke(newPercent)
                        progress.intValue = newPercent
                    }
                }
            }
    }
}
