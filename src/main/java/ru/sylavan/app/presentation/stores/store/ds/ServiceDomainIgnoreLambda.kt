/*
 * Takes a ServiceDomain and ignores it; invoke's body is empty.
 */
package ru.sylavan.app.presentation.stores.store.ds

import ru.sylavan.app.domain.model.stores.ServiceDomain

object ServiceDomainIgnoreLambda : (ServiceDomain) -> Unit {
    override fun invoke(value: ServiceDomain) {}
}
