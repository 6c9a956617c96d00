/*
 * Dual-purpose callback: kind 0 returns whether every item of a LazyListState sits wholly inside
 * the viewport, and any other kind calls manuallyTrackScreenOpen and returns Unit, so callers must
 * cast the result according to the kind.
 */
package app.filters.ui

import androidx.compose.foundation.lazy.LazyListState
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment

class OrderSheetLambda(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val layout = (target as LazyListState).layoutInfo
                // An empty list counts as fully visible.
                if (layout.totalItemsCount == 0) return true
                val visibleItemsInfo = layout.visibleItemsInfo
                if (visibleItemsInfo.isEmpty()) return false
                val fullyVisible = visibleItemsInfo.size == layout.totalItemsCount
                if (fullyVisible) {
                    val firstItem = visibleItemsInfo.first()
                    val lastItem = visibleItemsInfo.last()
                    // For example, with 3 items and a viewport of 0..300, a first offset of 0 and
                    // a last item ending at 250 give true, while a viewport end of 240 gives
                    // false.
                    return firstItem.offset >= layout.viewportStartOffset &&
                            lastItem.let { it.offset + it.size } <= layout.viewportEndOffset &&
                            firstItem.index == 0 &&
                            lastItem.index == layout.totalItemsCount - 1
                }
                return false
            }
            else -> {
                (target as BaseOrderBottomSheetFragment<*>).manuallyTrackScreenOpen()
                return Unit
            }
        }
    }
}
