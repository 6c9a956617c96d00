/*
 * Shows products with badge data in a vertically scrolling lazy column held at a fixed height of
 * 320 dp.
 */
package app.product.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.product.root.ds.badges.BadgesUiState

@Composable
internal fun BadgesContent(
    items: List<ProductEntityWithBadgeCacheData>,
    state: BadgesUiState
) {
    // The fixed height gives the lazy column a bounded size whatever the parent offers.
    LazyColumn(
        modifier = Modifier.height(320.dp),
    ) {
        // Each product gets one slot, in list order.
        items(items) { }
    }
}
