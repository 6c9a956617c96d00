/*
 * Store status, made of optional schedule and change texts plus a numeric type.
 */
package ru.sylavan.app.domain.model.stores

data class StoreStatusDomain(
    val scheduleStatus: String?,
    val changeStatus: String?,
    val statusType: Int,
)
