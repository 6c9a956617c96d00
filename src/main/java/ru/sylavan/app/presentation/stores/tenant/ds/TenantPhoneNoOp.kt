/*
 * A shared callback that ignores every TenantPhoneDomain passed to it.
 */
package ru.sylavan.app.presentation.stores.tenant.ds

import ru.sylavan.app.domain.model.stores.TenantPhoneDomain

object TenantPhoneNoOp : (TenantPhoneDomain) -> Unit {
    override fun invoke(phone: TenantPhoneDomain) = Unit
}
