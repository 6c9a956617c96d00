package ru.sylavan.app.data.model.request

import ru.sylavan.app.domain.model.order.AddressDetails

/**
 * Blank text becomes "" for location, apartment, house and building. Blank optional details become
 * null. Street falls back to "-" when it is null or blank, so it is never empty.
 */
fun AddressDetails.toRequest(): AddressRequest =
    AddressRequest(
        location = location.ifBlank { "" },
        street = street?.ifBlank { "-" } ?: "-",
        house = house?.ifBlank { "" },
        building = building?.ifBlank { "" },
        apartmentNumber = apartment.ifBlank { "" },
        floorNumber = floor.ifBlank { null },
        porchNumber = porch.ifBlank { null },
        intercomNumber = intercom.ifBlank { null },
        comment = commentToCourier?.ifBlank { null },
        addressLat = latitude,
        addressLng = longitude,
        fullAddressName = fullAddress ?: "",
    )
