/*
 * Lets a collapsing app bar share nested scroll with a lazy list. The bar offset is stored
 * elsewhere, read through currentOffset and written through setOffset. Every offset set here is
 * clamped between -appBarMaxHeight (fully shifted up) and 0. Before the list scrolls, an upward
 * drag moves the bar first, while a downward drag moves it only once the list is at its top. After
 * the list scrolls, any leftover delta moves the bar.
 */
package app.presentation.previews

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.math.roundToInt

internal class AppBarNestedScrollConnection(
        private val appBarMaxHeight: Int,
        private val listState: LazyListState,
        private val setOffset: (Int) -> Unit,
        private val currentOffset: () -> Int
    ) : NestedScrollConnection {

        /** Пока список не в самом верху, прокрутка с положительным y
         * панель не сдвигает */
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // A positive y is a downward drag.
            val deltaUp = available.y > 0
            val atTop = listState.firstVisibleItemIndex == 0 &&
                    listState.firstVisibleItemScrollOffset == 0
            // Consuming nothing lets the list scroll back first.
            if (deltaUp && !atTop) return Offset.Zero

            val consumedY = available.y.roundToInt()          // px
            val current = currentOffset()
            // With a max of 200 and a current offset of -150, a delta of +80 gives -70, while -80
            // gives -230, which is clamped to -200.
            val newOffset = (current + consumedY)
                .coerceIn(-appBarMaxHeight, 0)

            setOffset(newOffset)
            // Reports only the applied part. From -180 with a delta of -80, the result is clamped
            // to -200, so -20 is consumed and the rest goes to the list.
            return Offset(0f, (newOffset - current).toFloat())
        }

        /** Остаток прокрутки сдвигает панель в пределах её высоты */
        override fun onPostScroll(
            consumed: Offset, available: Offset, source: NestedScrollSource
        ): Offset {
            val deltaDown = available.y.roundToInt()
            if (deltaDown == 0) return Offset.Zero

            val current = currentOffset()
            val newOffset = (current + deltaDown)
                .coerceIn(-appBarMaxHeight, 0)

            setOffset(newOffset)
            return Offset(0f, (newOffset - current).toFloat())
        }
    }
