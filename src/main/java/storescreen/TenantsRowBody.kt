/*
 * Shows the tenants as a horizontal lazy row of cards, with the same spacing between cards and at
 * both ends.
 */
package storescreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.sylavan.app.domain.model.stores.TenantDomain
import app.theme.AppPaddings as AppSpacing

@Composable
fun TenantsRowBody(
	tenants: kotlinx.collections.immutable.ImmutableList<TenantDomain>,
	onTenantClick: (TenantDomain) -> Unit,
	changedFlags: Int,
) {
	LazyRow(
		horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemSpacing),
		contentPadding = PaddingValues(horizontal = AppSpacing.itemSpacing),
		content = remember(tenants, onTenantClick) {
			TenantsLazyRowContent(
				tenants,
				onTenantClick,
				changedFlags,
			)
		},
	)
}
