package app.calrivex.ui

import androidx.compose.runtime.Composable
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.presentation.stores.calrivex.ds.CalriVexContent

/**
 * Passes the tenants and click callback straight through to the shared CalriVexContent.
 */
@Composable
internal fun CalriVexContentWrapper(
	tenants: List<TenantDomain>,
	onTenantClick: (TenantDomain) -> Unit,
) {
	CalriVexContent(tenants, onTenantClick)
}
