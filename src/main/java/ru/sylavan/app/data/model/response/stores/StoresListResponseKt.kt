/*
 * Maps a parsed store to its domain model, turning a missing status type into 0.
 */
package ru.sylavan.app.data.model.response.stores

import ru.sylavan.app.domain.model.stores.StoresListDomain

fun StoresListResponse.toDomain() = StoresListDomain(
    id, name, fullAddress, latitude, longitude, scheduleStatus, changeStatus, statusType ?: 0
)
