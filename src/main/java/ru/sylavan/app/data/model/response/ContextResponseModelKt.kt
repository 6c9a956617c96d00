/*
 * Maps response objects to domain objects. In AddressResponse, a field that is null or holds the
 * "-" placeholder becomes an empty string. fullAddress, latitude and longitude pass through
 * unchanged, and applied falls back to false. ContextResponse keeps its fields except that a null
 * pvzId becomes an empty string, and a present address is mapped with the address mapper.
 */
@file:JvmName("ContextResponseModelKt")

package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.model.context.AppContext

/**
 * The "-" check happens before the null fallback, so both "-" and null give "", and any other
 * value is kept as it is.
 */
internal fun AddressResponse.toDomainModel(): Address = Address(
    fullAddress = fullAddress,
    country = if (country == "-") "" else (country ?: ""),
    location = if (location == "-") "" else (location ?: ""),
    street = if (street == "-") "" else (street ?: ""),
    house = if (house == "-") "" else (house ?: ""),
    building = if (building == "-") "" else (building ?: ""),
    apartment = if (apartment == "-") "" else (apartment ?: ""),
    floor = if (floor == "-") "" else (floor ?: ""),
    porch = if (porch == "-") "" else (porch ?: ""),
    intercom = if (intercom == "-") "" else (intercom ?: ""),
    comment = if (comment == "-") "" else (comment ?: ""),
    latitude = latitude,
    longitude = longitude,
    applied = applied ?: false,
    id = if(id == "-") "" else (id ?: ""),
    name = if(name == "-") "" else (name ?: ""),
)

/**
 * address stays null when the response has none. pvzId is never null in the result.
 */
internal fun ContextResponse.toDomainModel(): AppContext = AppContext(
    purchaseMethod = purchase_method,
    storeId = storeId,
    pvzId = pvzId ?: "",
    userUuid = userUuid,
    deviceId = deviceId,
    address = address?.toDomainModel(),
    imAvailable = imAvailable
)
