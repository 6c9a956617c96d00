/*
 * Converts between store items and domain store models. Fields that one side lacks get fixed
 * placeholder values, and a null schedule always becomes an empty string.
 */
@file:JvmName("ShortStoreItemKt")

package ru.sylavan.app.presentation.model

import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.domain.model.context.Store

/**
 * The item holds no status, so status is always null.
 */
fun ShortStoreItem.toDomainModel() : ShortStore = ShortStore(
    id = this.id,
    name = this.name,
    address = this.address,
    coordinates = this.coordinates,
    status = null,
    schedule = this.schedule ?: ""
)

/**
 * The distance is written as raw meter text, so an unset distance becomes "-1". Latitude and
 * longitude are set to 0.0 whatever the coordinates are, and isOpen and isFavourite are always
 * false.
 */
fun ShortStoreItem.toStore() : Store = Store(
    name = this.name,
    fullAddress = this.address,
    distance = this.distanceToStoreMeters.toString(),
    schedule = this.schedule ?: "",
    isFavourite = false,
    isOpen = false,
    applied = this.applied,
    id = this.id,
    informer = "",
    latitude = 0.0,
    longitude = 0.0
)


/**
 * Distance, applied and fromSelectPurchaseMethod take their defaults, so the result has -1 meters
 * and applied set to false.
 */
fun ShortStore.toStoreItem() : ShortStoreItem = ShortStoreItem(
    id = this.id,
    name = this.name,
    address = this.address,
    coordinates = this.coordinates,
    schedule = this.schedule
)

/**
 * Copies the item with new distance values and keeps applied, but fromSelectPurchaseMethod is not
 * copied and goes back to false.
 */
fun ShortStoreItem.toStoreItemWithCoordinates(distanceMeters: Long, distanceString: String): ShortStoreItem = ShortStoreItem(
    id = this.id,
    name = this.name,
    address = this.address,
    coordinates = this.coordinates,
    distanceToStoreMeters = distanceMeters,
    distanceToStoreTitle = distanceString,
    schedule = this.schedule,
    applied = this.applied
)
