/*
 * Links vertical nested scrolling to a header offset: while the list is at its top, each
 * pre-scroll delta shifts the current offset within 0..maxOffset.
 */
package ru.sylavan.app.presentation.stores.store.ds

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.math.roundToInt

/**
 * Пока список находится в начале, вертикальная прокрутка сдвигает
 * смещение шапки в пределах от 0 до maxOffset. Прокрутку не поглощает.
 */
internal class StoreContentNestedScroll(
    private val maxOffset: Int,
    private val isAtTop: State<Boolean>,
    private val currentOffset: State<() -> Int>,
    private val onOffsetChange: State<(Int) -> Unit>
) : NestedScrollConnection {

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (!isAtTop.value) {
            return Offset.Zero
        }
        val delta = available.y.roundToInt()
        // With offset 40, delta -60 and maxOffset 100, the sum -20 is clamped to 0.
        val newOffset = (currentOffset.value() + delta).coerceIn(0, maxOffset)
        onOffsetChange.value(newOffset)
        // Zero consumed leaves the whole delta to the list.
        return Offset.Zero
    }
}
