/*
 * Lays out carousel entries in a horizontally scrolling lazy row, with one slot per entry in list
 * order.
 */
package app.product.compose

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.PersistentList
import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData

@Composable
internal fun CarouselContent(
    items: PersistentList<CarouselEntityWithCacheData>
) {
    // Because the row is lazy, only entries near the visible area are composed.
    LazyRow {
        items(items) { }
    }
}
