/*
 * Measures how much of each visible item lies inside the viewport, using the list's current layout
 * info. For each item, the overlap is its span clipped to the viewport start and end offsets, with
 * negative results floored at zero. One function picks an index near the end of the visible items.
 * The other maps item keys of a given class to their visible fraction, which GWatchDog polls.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlin.reflect.KClass
import kotlin.reflect.cast

// last item that fully visible or second last item (after full visible),
// -1 if there are no visible items, null if the last visible item is the first one and not fully visible
public fun LazyListState.getLastFullyVisibleItemIndex(): Int? = layoutInfo.let { layoutInfo: LazyListLayoutInfo ->
    val start: Int = layoutInfo.viewportStartOffset
    val end: Int = layoutInfo.viewportEndOffset
    if (layoutInfo.visibleItemsInfo.isEmpty()) {
        -1
    } else {
        val lastItem: LazyListItemInfo = layoutInfo.visibleItemsInfo.last()

        val itemStart = lastItem.offset
        val itemEnd = lastItem.offset + lastItem.size
        val left = maxOf(itemStart, start)

        // For example, with a viewport from 0 to 1000 and a last item at offset 900 of size 200:
        // left is 900 and width is min(1100, 1000) - 900 = 100. That is not 200, so the result is
        // the index before it.
        val width = minOf(itemEnd, end) - left
        val actualWidth = if (width < 0) 0 else width

        // A zero-sized item never counts as fully visible.
        if ((lastItem.size != 0) && (actualWidth == lastItem.size)) {
            lastItem.index
        } else {
            if (lastItem.index > 0) {
                lastItem.index - 1
            } else {
                null
            }
        }
    }
}

public fun <K : Any> LazyListState.getVisibleItemsIdsAndFraction(clazz: KClass<K>): Map<K, Float> =
    layoutInfo.let { layoutInfo: LazyListLayoutInfo ->
        val start: Int = layoutInfo.viewportStartOffset
        val end: Int = layoutInfo.viewportEndOffset
        layoutInfo.visibleItemsInfo
            .mapNotNull { lazyListItemInfo: LazyListItemInfo ->
                val itemStart = lazyListItemInfo.offset
                val itemEnd = lazyListItemInfo.offset + lazyListItemInfo.size
                val left = maxOf(itemStart, start)

                // For example, an item at offset -50 of size 200 in a viewport starting at 0 gives
                // left 0 and width 150, so its fraction is 0.75.
                val width = minOf(itemEnd, end) - left
                val actualWidth = if (width < 0) 0 else width
                // Zero-sized items get fraction 0 rather than a division by zero.
                val fraction = if (lazyListItemInfo.size == 0) {
                    0f
                } else {
                    actualWidth.toFloat() / lazyListItemInfo.size.toFloat()
                }
                // Items whose key is not of the requested class become null and are dropped by
                // mapNotNull, so they never appear in the map.
                val key: K? = if (clazz.isInstance(lazyListItemInfo.key)) {
                    clazz.cast(lazyListItemInfo.key)
                } else {
                    null
                }
                key?.let { it to fraction }
            }.toMap()
    }
