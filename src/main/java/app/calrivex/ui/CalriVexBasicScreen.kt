/*
 * Private column-scoped composable that hands the tenant list and click callback unchanged to
 * CalriVexContent, adding no layout of its own.
 */
package app.calrivex.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.presentation.stores.calrivex.ds.CalriVexContent

@Composable
private fun ColumnScope.CalriVexBasicScreen(
	tenants: List<TenantDomain>,
	onTenantClick: (TenantDomain) -> Unit,
) {
	 CalriVexContent(tenants, onTenantClick)
}
