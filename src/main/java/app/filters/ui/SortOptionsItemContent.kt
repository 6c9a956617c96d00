/*
 * List item that shows the sort options row followed by a divider, forwarding the options, the
 * callback and the enabled flag unchanged.
 */
package app.filters.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.main.filters.main.sort.DividerUIItem
import ru.sylavan.app.presentation.main.filters.main.sort.SortOptionsUIItem
import ru.sylavan.app.presentation.model.CatalogSortOptions

@Composable
fun LazyItemScope.SortOptionsItemContent(options: CatalogSortOptions, onSortChanged: (CatalogSortOptions) -> Unit, isEnabled: Boolean) {
    SortOptionsUIItem(Modifier, options, onSortChanged, isEnabled)
    // The divider is emitted after the sort row on every call.
    DividerUIItem(Modifier)
}
