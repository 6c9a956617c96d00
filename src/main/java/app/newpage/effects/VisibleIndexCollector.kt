/*
 * Adapts layout snapshots to indices. For each snapshot it logs the visible item keys and passes
 * the index of the last visible item downstream, or -1 when no item is visible.
 */
package app.newpage.effects

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.foundation.lazy.LazyListLayoutInfo

class VisibleIndexCollector(private val downstream: FlowCollector<Int>) : FlowCollector<LazyListLayoutInfo> {
    override suspend fun emit(value: LazyListLayoutInfo) {
        value.visibleItemsInfo.lastOrNull().let { lastItem ->
            Log.d(
                "visibleItemsInfo",
                value.visibleItemsInfo.joinToString(",", transform = KeyStringLambda.KEY_TO_STRING)
            )
            lastItem?.index ?: -1
        }.let { visibleItemsCount ->
            downstream.emit(visibleItemsCount)
        }
    }
}
