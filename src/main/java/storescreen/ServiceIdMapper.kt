/*
 * Gives a service's id, used as its lazy list item key.
 */
package storescreen

import ru.sylavan.app.domain.model.stores.ServiceDomain

object ServiceIdMapper : Function1<ServiceDomain, Any> {
	override fun invoke(service: ServiceDomain) = service.id
}
