/*
 * Fills a lazy list with one ServiceCard per service, keyed by service id. Each card's click calls
 * onServiceClick with its own service.
 */
package storescreen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.presentation.stores.store.ds.ServiceCard

class ServicesLazyRowContent(
	val services: kotlinx.collections.immutable.ImmutableList<ServiceDomain>,
	val onServiceClick: (ServiceDomain) -> Unit,
	val changedFlags: Int,
) : Function1<LazyListScope, Unit> {
	override fun invoke(scope: LazyListScope) {
		// Keys come from ServiceIdMapper, so ids must be unique within the list.
		scope.items(
			services,
			key = ServiceIdMapper,
		) { service ->
			ServiceCard(
				service,
				ServiceClickAction(onServiceClick, service),
			)
		}
	}
}
