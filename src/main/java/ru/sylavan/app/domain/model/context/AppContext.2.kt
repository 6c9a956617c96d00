package ru.sylavan.app.domain.model.context

import ru.sylavan.app.domain.model.AddressRequest
import ru.sylavan.app.domain.model.ContextRequest
import ru.sylavan.app.domain.model.ContextRequestModel
import ru.sylavan.app.domain.model.order.AddressDetails

/**
 * Joins only the non-empty parts with ", ", so no leading or doubled separator appears; e.g. empty
 * apartment, porch "2", floor "5" gives "подъезд 2, этаж 5". All empty gives "".
 */
fun Address.getAddressInfo(): String {
    return buildString {
        if (apartment.isNotEmpty()) append("кв. $apartment")
        if (porch.isNotEmpty()) {
            if (isNotEmpty()) append(", ")
            append("подъезд $porch")
        }
        if (floor.isNotEmpty()) {
            if (isNotEmpty()) append(", ")
            append("этаж $floor")
        }
        if (intercom.isNotEmpty()) {
            if (isNotEmpty()) append(", ")
            append("код домофона $intercom")
        }
    }
}

/**
 * Always marks the address as on the map; deliveryCost is null unless a price is passed.
 */
fun Address.toAddressDetails(deliveryPrice: Double? = null): AddressDetails = AddressDetails(
    apartment = apartment,
    floor = floor,
    porch = porch,
    intercom = intercom,
    fullAddress = fullAddress,
    commentToCourier = comment,
    latitude = latitude,
    longitude = longitude,
    street = street,
    house = house,
    building = building,
    deliveryCost = deliveryPrice,
    isOnMap = true,
    id = id,
    location = location,
)

/**
 * Street falls back to "-" when null or blank; floor, porch, intercom and courier comment become
 * null when blank rather than being sent empty.
 */
fun AddressDetails.toAddressDetailsRequest() = AddressRequest(
    geoCoordinates = location.ifBlank { "" },
    streetName = street?.ifBlank { "-" } ?: "-",
    streetNumber = house?.ifBlank { "" },
    building = building?.ifBlank { "" },
    apartmentNumber = apartment.ifBlank { "" },
    floor = floor.ifBlank { null },
    porch = porch.ifBlank { null },
    codeToEnter = intercom.ifBlank { null },
    courierComment = commentToCourier?.ifBlank { null },
    geoLatitude = this.latitude,
    geoLongitude = this.longitude,
    fullAddress = this.fullAddress.orEmpty(),
)

/**
 * A null address yields a request with neither address nor addressId.
 */
fun AppContext.toContextRequestModel(): ContextRequestModel {
    val addressDetails = address?.toAddressDetails()
    // A saved address is referenced by its id, otherwise it is sent in full
    val contextRequestResult = if (addressDetails?.id.isNullOrBlank()) {
        ContextRequest(
            purchaseMethod = purchaseMethod,
            storeId = storeId,
            pvzId = pvzId,
            address = addressDetails?.toAddressDetailsRequest()
        )
    } else {
        ContextRequest(
            purchaseMethod = purchaseMethod,
            storeId = storeId,
            pvzId = pvzId,
            addressId = addressDetails?.id
        )
    }
    return ContextRequestModel(context = contextRequestResult)
}
