/*
 * Nested-scroll connection that moves a toolbar offset within -appBarMaxHeight to 0 before the
 * child scrolls, consuming only as much as the offset actually moved.
 */
package pridetec

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class ToolbarScrollConnection(val appBarMaxHeight: Int) : NestedScrollConnection {
    /**
     * Starts at the lower bound, -appBarMaxHeight, and is observable state, so readers recompose
     * as it changes.
     */
    val toolbarOffset = mutableIntStateOf(-appBarMaxHeight)
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // toInt truncates toward zero, so the fractional part of each delta is dropped.
        val delta = available.y.toInt()
        val previousOffset = toolbarOffset.intValue
        toolbarOffset.intValue = (previousOffset + delta).coerceIn(-appBarMaxHeight, 0)
        // The consumed amount is the clamped change: with a max of 200, an offset of -50 and a
        // delta of +80, the offset becomes 0, 50 is consumed and 30 is left to the child.
        val consumed = toolbarOffset.intValue - previousOffset
        if (consumed == 0) {
            println("onPreScroll consumed 0 previousOffset $previousOffset delta $delta")
            if (-appBarMaxHeight == toolbarOffset.intValue) println("onPreScroll toolbar min + delta $delta")
            if (toolbarOffset.intValue == 0) println("onPreScroll max delta $delta")
        } else {
            println("onPreScroll consumed $consumed")
        }
        return Offset(0f, consumed.toFloat())
    }
}
