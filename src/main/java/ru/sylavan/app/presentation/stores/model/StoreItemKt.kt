/*
 * Maps store models in both directions: a StoresListDomain becomes a StoreItem, with or without
 * distance values, and a StoreItem maps back to a ShortStore. Both forward mappings copy the id,
 * name and full address, build coordinates from latitude and longitude, and copy the three status
 * fields. They never set status, so it stays null.
 */
@file:JvmName("StoreItemKt")

package ru.sylavan.app.presentation.stores.model

import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.domain.model.StoreCoordinates
import ru.sylavan.app.domain.model.stores.StoresListDomain

/**
 * The schedule is passed as an empty string; distance and schedule fields are not carried over.
 */
fun StoreItem.toDomainModel() = ShortStore(
    id = id,
    name = name,
    address = address,
    coordinates = coordinates,
    status = status,
    schedule = "",
)

/**
 * Distance stays at -1 with an empty title, and isSelected defaults to false.
 */
fun StoresListDomain.toStoreItem(isSelected: Boolean = false) =
    StoreItem(
        id = this.id,
        name = this.name,
        address = this.fullAddress,
        coordinates = StoreCoordinates(
            this.latitude,
            this.longitude
        ),
        statusType = this.statusType,
        scheduleStatus = this.scheduleStatus,
        changeStatus = this.changeStatus,
        isSelected = isSelected
    )

/**
 * The first six arguments are positional, so their order must match the StoreItem constructor.
 */
fun StoresListDomain.toStoreItemWithCoordinates(
    distanceMeters: Long,
    distanceString: String,
    isSelected: Boolean = false
) =
    StoreItem(
        this.id,
        this.name,
        this.fullAddress,
        StoreCoordinates(
            this.latitude,
            this.longitude,
        ),
        distanceMeters,
        distanceString,
        statusType = this.statusType,
        scheduleStatus = this.scheduleStatus,
        changeStatus = this.changeStatus,
        isSelected = isSelected
    )
