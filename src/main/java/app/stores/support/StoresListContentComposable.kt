/*
 * Composable holder for a list state, store items and a click handler that, when invoked, draws
 * StoresListContent with exactly those three values.
 */
package app.stores.support

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.presentation.stores.model.StoreItem
import ru.sylavan.app.presentation.stores.storeslist.ds.StoresListContent

class StoresListContentComposable(
    private val listState: LazyListState,
    private val items: ImmutableList<StoreItem>,
    private val onItemClick: (StoreItem) -> Unit
) {
    @Composable
    operator fun invoke() {
        StoresListContent(listState, items, onItemClick)
    }
}
