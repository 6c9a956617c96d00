/*
 * Turns a flow of layout snapshots into a flow of last-visible indices: collecting it collects the
 * source through VisibleIndexCollector.
 */
package app.newpage.effects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.foundation.lazy.LazyListLayoutInfo

class VisibleIndexFlow(private val source: Flow<LazyListLayoutInfo>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source
            .collect(
                collector = VisibleIndexCollector(collector)
            )
    }
}
