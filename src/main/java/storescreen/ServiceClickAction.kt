/*
 * Binds one service to a callback and calls it with that service when invoked.
 */
package storescreen

import ru.sylavan.app.domain.model.stores.ServiceDomain

class ServiceClickAction(
	val callback: (ServiceDomain) -> Unit,
	val service: ServiceDomain,
) : Function0<Unit> {
	override fun invoke() = callback(service)
}
