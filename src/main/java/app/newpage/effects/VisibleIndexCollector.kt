package app.newpage.effects

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import n1.w_2

class VisibleIndexCollector(private val downstream: FlowCollector<Int>) : FlowCollector<w_2> {
    override suspend fun emit(value: w_2) {
        value.i().lastOrNull().let { lastItem ->
            Log.d(
                "visibleItemsInfo",
                value.i().joinToString(",", transform = KeyStringLambda.KEY_TO_STRING)
            )
            // -1 stands for no visible items. With itemCount 0 this equals itemCount - 1.
            lastItem?.index ?: -1
        }.let { visibleItemsCount ->
            downstream.emit(visibleItemsCount)
        }
    }
}
