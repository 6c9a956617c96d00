// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package storescreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.presentation.stores.store.ds.ServiceCard

/**
 * Captures a service, its click callback and flags so ServiceCard can be run later as a (Composer,
 * Int) function.
 */
class ServiceCardContent(
	val service: ServiceDomain,
	val onClick: () -> Unit,
	val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
	/**
	 * The changed argument is ignored. The stored flags are passed on with bit 0 set.
	 */
	override fun invoke(composer: Composer, changed: Int) {
		ServiceCard(
			service,
			onClick,
			composer,
			updateChangedFlags(changedFlags or 1),
		)
	}
}
