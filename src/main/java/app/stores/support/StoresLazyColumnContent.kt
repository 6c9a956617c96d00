/*
 * Builds the store list's lazy column. An optional selected store is rendered first, with a gap
 * item after it, followed by every store in items, each keyed by its id.
 */
package app.stores.support

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import ru.sylavan.app.presentation.stores.model.StoreItem
import ru.sylavan.app.presentation.stores.storeslist.ds.StoresListItemComposableLambda
import ru.sylavan.app.presentation.stores.storeslist.ds.StoreListItemDS

class StoresLazyColumnContent(
    private val item: StoreItem?,
    private val items: ArrayList<StoreItem>,
    private val onClick: (StoreItem) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The selected store goes first, separated from the rest of the list
        if (item != null) {
            val key = item.id
            val itemContent = StoreItemContent(
                item = item,
                onItemClick = onClick
            )
            scope.item(
                key = key,
                content = { itemContent(this) }
            )
            // The gap uses a string key, so it cannot clash with the Long store ids.
            scope.item(
                key = "selected_store_gap",
                content = { StoresListItemComposableLambda() }
            )
        }
        // Items must not repeat the selected store's id, since keys in one lazy list have to be
        // unique.
        scope.items(
            items = items,
            key = StoreIdSelector
        ) { storeItem ->
            StoreListItemDS(
                item = storeItem,
                onClick = StoreSelectAction(onClick, storeItem)
            )
        }
    }
}
