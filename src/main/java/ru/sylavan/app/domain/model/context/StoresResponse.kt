/*
 * Converts a Store for the presentation layer.
 */
package ru.sylavan.app.domain.model.context

import ru.sylavan.app.domain.model.StoreCoordinates
import ru.sylavan.app.presentation.model.ShortStoreItem

/**
 * Drops distance, favourite, open state, informer and dontChange; latitude and longitude become
 * one StoreCoordinates.
 */
fun Store.toShortStoreItem() = ShortStoreItem(
    id = this.id,
    name = this.name,
    address = this.fullAddress,
    coordinates = StoreCoordinates(this.latitude, this.longitude),
    applied = this.applied,
    schedule = this.schedule
)
