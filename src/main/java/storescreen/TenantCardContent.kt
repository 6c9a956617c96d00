// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package storescreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.presentation.stores.store.ds.TenantCard

/**
 * Captures a tenant, its click callback and flags so TenantCard can be run later as a (Composer,
 * Int) function.
 */
class TenantCardContent(
	val tenant: TenantDomain,
	val onClick: () -> Unit,
	val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
	/**
	 * The changed argument is ignored. The stored flags go on with bit 0 set.
	 */
	override fun invoke(composer: Composer, changed: Int) {
		TenantCard(
			tenant,
			onClick,
			composer,
			updateChangedFlags(changedFlags or 1),
		)
	}
}
