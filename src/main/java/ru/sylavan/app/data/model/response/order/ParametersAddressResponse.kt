package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.domain.model.context.Address

// A "-" value is treated the same as a missing one
internal fun ParameterAddressResponse.toDomainModel(): Address = Address(
    fullAddress = fullAddress ?: "",
    country = if (country == "-") "" else country ?: "",
    location = if (location == "-") "" else location ?: "",
    street = if (street == "-") "" else street ?: "",
    house = if (house == "-") "" else house ?: "",
    building = if (building == "-") "" else building ?: "",
    apartment = if (apartment == "-") "" else apartment ?: "",
    floor = if (floor == "-") "" else floor ?: "",
    "",
    intercom = if (intercom == "-") "" else intercom ?: "",
    comment = if (comment == "-") "" else comment ?: "",
    0.0,
    0.0,
    false,
    name = if (name == "-") "" else name ?: "",
    id = if (id == "-") "" else id ?: ""
)
