/*
 * Maps network store responses to the domain Store and Stores models, filling in defaults for
 * nullable fields.
 */
@file:JvmName("StoresResponseKt")

package ru.sylavan.app.data.model.response.context

import ru.sylavan.app.domain.model.context.Store
import ru.sylavan.app.domain.model.context.Stores

/**
 * A null schedule or informer becomes an empty value and a null isOpen becomes false. The id is
 * converted to Long, and the coordinates come from the nested location object.
 */
fun StoreResponse.toDomainModel(): Store {
    return Store(
        name = this.name,
        fullAddress = this.fullAddress,
        distance = this.distance,
        schedule = this.schedule.orEmpty(),
        isFavourite = this.isFavourite,
        isOpen = this.isOpen ?: false,
        applied = this.applied,
        id = this.id.toLong(),
        informer = this.informer.orEmpty(),
        latitude = this.location.latitude,
        longitude = this.location.longitude
    )
}

/**
 * Keeps list order and size, producing one Store for each response element.
 */
fun StoresResponse.toDomainModel(): Stores {
    return Stores(this.stores.map(StoreResponse::toDomainModel))
}
