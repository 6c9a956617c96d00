/*
 * Gives a tenant's id, used as its lazy list item key.
 */
package storescreen

import ru.sylavan.app.domain.model.stores.TenantDomain

object TenantIdMapper : Function1<TenantDomain, Any> {
	override fun invoke(tenant: TenantDomain) = tenant.id
}
