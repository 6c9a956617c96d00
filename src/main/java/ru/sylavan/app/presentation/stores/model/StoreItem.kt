/*
 * Display model for one store in the store list, which the mapping functions in StoreItemKt build.
 */
package ru.sylavan.app.presentation.stores.model

import ru.sylavan.app.domain.model.StoreCoordinates
import ru.sylavan.app.domain.model.StoreStatus

/**
 * The distance fields stay at -1 and an empty title unless toStoreItemWithCoordinates sets them,
 * and isSelected is a var, so an instance can be changed in place.
 */
data class StoreItem(
    val id: Long,
    val name: String,
    val address: String,
    val coordinates: StoreCoordinates,
    val distanceToStoreMeters: Long = -1,
    val distanceToStoreTitle: String = "",
    val status: StoreStatus? = null,
    val statusType: Int = 0,
    val scheduleStatus: String? = "",
    val changeStatus: String? = "",
    var isSelected: Boolean,
)
