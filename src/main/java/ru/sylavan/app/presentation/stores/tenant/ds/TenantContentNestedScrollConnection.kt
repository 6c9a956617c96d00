/*
 * Moves a header offset in step with vertical nested scrolling. Before the child list scrolls,
 * each delta is added to the current offset, which is read through a provider. The sum is clamped
 * to the allowed range and pushed out through a setter, and the list still receives the full
 * delta.
 */
package ru.sylavan.app.presentation.stores.tenant.ds

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.math.roundToInt

/**
 * NestedScrollConnection, меняющий смещение заголовка экрана арендатора при прокрутке списка
 * */
internal class TenantContentNestedScrollConnection(
    private val scrollLimit: Int,
    private val expandedState: State<Boolean>,
    private val contentHeightProvider: State<() -> Int>,
    private val contentOffsetSetter: State<(value: Int) -> Unit>
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // This is a gate: while the state reads false, the offset is left unchanged. In
        // TenantContent this state is true only while the list's first visible item index is 0.
        if (!expandedState.value) return Offset.Zero
        // Вертикальное смещение прокрутки
        val available = (available.y).roundToInt()
        // Итоговое смещение в пределах от 0 до scrollLimit
        val scroll =
            (contentHeightProvider.value.invoke() + available).coerceIn(0, scrollLimit)
        // Установка итогового смещения
        contentOffsetSetter.value.invoke(scroll)
        // Offset.Zero means nothing is consumed here, so the list scrolls by the whole delta at
        // the same time as the header moves.
        return Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Nothing extra is done after the child has scrolled; the interface default is used.
        return super.onPostScroll(consumed, available, source)
    }
}
