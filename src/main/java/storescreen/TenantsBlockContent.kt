// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package storescreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.presentation.stores.store.ds.TenantsBlock

/**
 * Captures the tenant list, the single-tenant click callback, the selection callback and flags so
 * TenantsBlock can be run later as a (Composer, Int) function.
 */
class TenantsBlockContent(
	val tenants: kotlinx.collections.immutable.ImmutableList<TenantDomain>,
	val onTenantClick: (TenantDomain) -> Unit,
	val onTenantsSelected: (kotlinx.collections.immutable.ImmutableList<TenantDomain>) -> Unit,
	val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
	/**
	 * The changed argument is ignored. The stored flags, with bit 0 set, are passed to
	 * TenantsBlock.
	 */
	override fun invoke(composer: Composer, changed: Int) {
		TenantsBlock(
			tenants,
			onTenantClick,
			onTenantsSelected,
			composer,
			updateChangedFlags(changedFlags or 1),
		)
	}
}
