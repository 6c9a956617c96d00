/*
 * Lazy list item that shows the store's tenants from the screen state, forwarding a tapped tenant
 * to onTenantClick and a changed tenant list to onTenantsChanged. StoreLazyColumnContent adds it
 * only when tenants is non-empty.
 */
package storescreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.presentation.stores.store.ds.StoreScreenState
import ru.sylavan.app.presentation.stores.store.ds.TenantsBlock

class TenantsBlockItem(val state: StoreScreenState, val onTenantClick:(TenantDomain) -> Unit,
val onTenantsChanged:(ImmutableList<TenantDomain>) -> Unit ) {
    @Composable
    operator fun invoke(scope: LazyItemScope) = TenantsBlock(
        tenants = state.tenants,
        onTenantClick = onTenantClick,
        onTenantsChanged = onTenantsChanged
    )
}
