/*
 * Closed set of destinations the store screen can request through a navigate callback typed as
 * CommonNavigation. ToSchedule and ToRoute carry no data and are singletons, while the data
 * classes carry a tenant, a service or a tenant list and compare by value.
 */
package ru.sylavan.app.presentation.stores.store.ds

import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.domain.model.stores.TenantDomain

sealed class StoreNavigation : CommonNavigation {

    object ToSchedule : StoreNavigation()
    object ToRoute : StoreNavigation()
    data class ToTenant(val tenant: TenantDomain) : StoreNavigation()
    data class ToService(val service: ServiceDomain) : StoreNavigation()
    data class ToCalriVex(val tenants: ImmutableList<TenantDomain>) : StoreNavigation()
}
