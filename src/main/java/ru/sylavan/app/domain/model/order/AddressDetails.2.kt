package ru.sylavan.app.domain.model.order

/**
 * Positional arguments must stay in the constructor's parameter order; the later fields are named
 * so they bind regardless of position.
 */
fun AddressDetails.copyModel(): AddressDetails {
    // The parameter that follows outOfDelivery keeps its default value
    return AddressDetails(
        apartment,
        floor,
        porch,
        intercom,
        fullAddress,
        commentToCourier,
        latitude,
        longitude,
        street,
        house,
        deliveryPrice,
        fromAddressDetails,
        outOfDelivery,
        building = building,
        location = location,
        id = id,
        zoomMap = zoomMap,
    )
}

/**
 * Compares only location, street, house and apartment; floor, porch, intercom, coordinates and
 * comments may differ and still match.
 */
fun AddressDetails.hasSameCityStreetHouseFlatAs(newAddress: AddressDetails) =
    this.location == newAddress.location &&
        this.street == newAddress.street &&
        this.house == newAddress.house &&
        this.apartment == newAddress.apartment
