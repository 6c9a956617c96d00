package ru.sylavan.app.data.model.response.stores

import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.domain.model.stores.StoreDetailedDomain
import ru.sylavan.app.domain.model.stores.StoreNotificationDomain
import ru.sylavan.app.domain.model.stores.TenantDomain

//region map
fun mapServicesToDomain(services: List<ServiceResponse>): List<ServiceDomain> =
    services.map { it.toDomain() }

/**
 * An empty list maps to an empty list; each output element comes from the input element at the
 * same position.
 */
fun mapStoreNotificationsToDomain(storeNotifications: List<StoreNotificationsResponse>): List<StoreNotificationDomain> =
    storeNotifications.map { it.toDomain() }

fun mapTenantsToDomain(tenants: List<TenantResponse>): List<TenantDomain> =
    tenants.map { it.toDomain() }

fun StoreDetailsResponse.toDomain(): StoreDetailedDomain {
    return StoreDetailedDomain(
        id = this.id,
        name = this.name,
        address = this.address,
        description = this.description,
        latitude = this.latitude,
        longitude = this.longitude,
        scheduleStatus = this.scheduleStatus,
        changeStatus = this.changeStatus,
        statusType = this.statusType,
        services = mapServicesToDomain(this.services),
        tenants = mapTenantsToDomain(this.tenants),
        storeNotifications = mapStoreNotificationsToDomain(this.storeNotifications),
    )
}
//endregion
