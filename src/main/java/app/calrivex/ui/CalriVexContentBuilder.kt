/*
 * Fills a lazy list with one row per tenant, keyed by id string, with row taps going to
 * onTenantClick.
 */
package app.calrivex.ui

import androidx.compose.foundation.lazy.LazyListScope
import ru.sylavan.app.domain.model.stores.TenantDomain

internal data class CalriVexContentBuilder(
	private val tenants: List<TenantDomain>,
	private val onTenantClick: (TenantDomain) -> Unit,
) : (LazyListScope) -> Unit {
	override fun invoke(listScope: LazyListScope) {
		// Item keys must be unique in a lazy list, so two tenants sharing an id would make it
		// throw.
		listScope.items(
			count = tenants.size,
			key = { TenantIdSelector.ID_SELECTOR(tenants[it]) },
			itemContent = { index ->
				tenants[index].row(onTenantClick = onTenantClick)
			},
		)
	}
}
