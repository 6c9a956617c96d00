package paging

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Asks for the next page once the last visible item of [listState] comes within [threshold] items
 * of the end of [itemCount], unless loading is [blocked] or all data is loaded.
 */
@Composable
fun LoadMoreHandler(
    listState: LazyListState,
    blocked: Boolean,
    isFullData: Boolean,
    itemCount: Int,
    threshold: Int,
    onLoadMore: () -> Unit,
) {
    val canLoad by rememberUpdatedState(!blocked && !isFullData && itemCount > 0)
    val loadMore by rememberUpdatedState(onLoadMore)
    LaunchedEffect(listState, itemCount) {
        snapshotFlow {
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            lastVisible >= itemCount - 1 - threshold
        }
            .distinctUntilChanged()
            .filter { it && canLoad }
            .collect { loadMore() }
    }
}
