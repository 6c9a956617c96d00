/*
 * Composable wrapper that holds one store item and its click callback and renders them through
 * StoreListItemDS when invoked.
 */
package app.stores.support

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.stores.model.StoreItem
import ru.sylavan.app.presentation.stores.storeslist.ds.StoreListItemDS

class StoreListItemComposable(
    private val item: StoreItem,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        StoreListItemDS(
            item = item,
            onClick = onClick
        )
    }
}
