/*
 * Watches a LazyListState and calls onNewPage when scrolling nears or reaches the end of the list.
 * Layout snapshots pass through VisibleIndexFlow to become last-visible indices, repeats are
 * dropped, and NewPageCollector applies the paging rule. The effect restarts whenever the list
 * state, flags, item count or threshold change, so the collector always gets fresh values. The
 * remembered trigger flag survives those restarts.
 */
package app.newpage.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun NewPageEffect(
    listState: LazyListState,
    isEnabled: Boolean,
    isLoading: Boolean,
    itemCount: Int,
    /**
     * Affects the distance to the end of the list
     * when to trigger [onNewPage].
     */
    visibleItemsCountToTriggerPaging: Int,
    onNewPage: () -> Unit
) {
    // Keeps the newest onNewPage without restarting the effect when only the callback changes.
    val update = rememberUpdatedState(onNewPage)
    val pagingTriggered = remember { mutableStateOf(false) }
    LaunchedEffect(
        listState,
        isEnabled,
        isLoading,
        itemCount,
        visibleItemsCountToTriggerPaging,
        block = {
            snapshotFlow { listState.layoutInfo }
                .let { flowOfLayoutInfoModels ->
                    VisibleIndexFlow(flowOfLayoutInfoModels)
                }
                .distinctUntilChanged()
                .collect(
                    collector = NewPageCollector(
                        isEnabled,
                        isLoading,
                        itemCount,
                        visibleItemsCountToTriggerPaging,
                        pagingTriggered,
                        update
                    )
                )
        }
    )
}
