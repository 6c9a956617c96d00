/*
 * Maps ShortStore to and from its response form, copying id, name, address, coordinates and status
 * in order.
 */
@file:JvmName("ShortStoreResponseKt")

package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.ShortStore

fun ShortStore.fromDomainModel(): ShortStoreResponse = ShortStoreResponse(
    id,
    name,
    address,
    coordinates,
    status
)

fun ShortStoreResponse.toDomainModel(): ShortStore = ShortStore(
    id,
    name,
    address,
    coordinates,
    status,
    ""
)
