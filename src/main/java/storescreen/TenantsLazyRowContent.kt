/*
 * Adds one TenantCard per tenant to a lazy list, keyed by tenant id. Each click goes through
 * SearchFieldClickAction with kind 0, which calls onTenantClick with that card's tenant.
 */
package storescreen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.presentation.stores.store.ds.TenantCard

class TenantsLazyRowContent(
	val tenants: kotlinx.collections.immutable.ImmutableList<TenantDomain>,
	val onTenantClick: (TenantDomain) -> Unit,
	val changedFlags: Int,
) : Function1<LazyListScope, Unit> {
	override fun invoke(scope: LazyListScope) {
		scope.items(
			tenants,
			key = TenantIdMapper,
		) { tenant ->
			TenantCard(
				tenant,
				SearchFieldClickAction(0, tenant, onTenantClick),
			)
		}
	}
}
