/*
 * Takes a TenantDomain and discards it without calling anything else.
 */
package ru.sylavan.app.presentation.stores.store.ds

import ru.sylavan.app.domain.model.stores.TenantDomain

object TenantDomainIgnoreLambda : (TenantDomain) -> Unit {
    override fun invoke(value: TenantDomain) {}
}
