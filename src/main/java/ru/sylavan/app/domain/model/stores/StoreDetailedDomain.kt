/*
 * Full store details: coordinates, status texts and type, plus services, tenants and
 * notifications; description defaults to empty but may be null.
 */
package ru.sylavan.app.domain.model.stores

class StoreDetailedDomain(
    val id: Int,
    val name: String,
    val address: String,
    val description: String? = "",
    val latitude: Double,
    val longitude: Double,
    val scheduleStatus: String?,
    val changeStatus: String?,
    val statusType: Int,
    val services: List<ServiceDomain>,
    val tenants: List<TenantDomain>,
    val storeNotifications: List<StoreNotificationDomain>
)
