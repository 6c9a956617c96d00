/*
 * Lazy list item that shows the store's services from the screen state and passes a tapped
 * ServiceDomain to onServiceClick. StoreLazyColumnContent adds it only when that list is
 * non-empty.
 */
package storescreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.presentation.stores.store.ds.ServicesBlock
import ru.sylavan.app.presentation.stores.store.ds.StoreScreenState

class ServicesBlockItem(val state: StoreScreenState,val onServiceClick:(ServiceDomain) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope) =
    ServicesBlock(
        services = state.services,
        onServiceClick = onServiceClick
    )

}
