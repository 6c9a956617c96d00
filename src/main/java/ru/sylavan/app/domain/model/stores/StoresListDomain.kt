/*
 * One store list row with a Long id, address, coordinates and status; the status texts default to
 * empty.
 */
package ru.sylavan.app.domain.model.stores

data class StoresListDomain(
    val id: Long,
    val name: String,
    val fullAddress: String,
    val latitude: Double,
    val longitude: Double,
    val scheduleStatus: String? = "",
    val changeStatus: String? = "",
    val statusType: Int,
)
