/*
 * Wraps each TenantDomain it receives in StoreNavigation.ToTenant and hands it to the navigate
 * callback given at construction.
 */
package ru.sylavan.app.presentation.stores.store.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.stores.TenantDomain

class ToTenantNavigationLambda(private val navigate: (CommonNavigation) -> Unit) :
    (TenantDomain) -> Unit {
    override fun invoke(tenant: TenantDomain) =
        navigate(StoreNavigation.ToTenant(tenant))
}
