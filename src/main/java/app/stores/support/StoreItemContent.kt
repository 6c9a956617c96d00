/*
 * Composable item body that renders one store with StoreListItemDS and wires its click to a
 * StoreSelectionAction of kind 0, so the tapped store itself reaches the callback.
 */
package app.stores.support

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.stores.model.StoreItem
import ru.sylavan.app.presentation.stores.storeslist.ds.StoreListItemDS

class StoreItemContent(
    private val onItemClick: (StoreItem) -> Unit,
    private val item: StoreItem
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        StoreListItemDS(
            item = item,
            onClick = StoreSelectionAction(0, onItemClick as (Any) -> Unit, item)
        )
    }
}
