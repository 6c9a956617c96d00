/*
 * Holds store data for display. Distance keeps its default of -1 and the title stays empty until
 * toStoreItemWithCoordinates fills them in.
 */
package ru.sylavan.app.presentation.model

import ru.sylavan.app.domain.model.StoreCoordinates

data class ShortStoreItem(
    var id: Long,
    var name: String,
    val address: String,
    val coordinates: StoreCoordinates,
    val distanceToStoreMeters: Long = -1,
    val distanceToStoreTitle: String = "",
    var applied: Boolean = false,
    var fromSelectPurchaseMethod: Boolean? = false,
    val schedule: String? = null
)
