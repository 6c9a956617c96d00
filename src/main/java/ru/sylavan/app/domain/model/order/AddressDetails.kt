/*
 * Holds a delivery address with its entrance details, map coordinates and delivery flags. Two
 * helpers work on it: one clones it field by field, and one tests whether two addresses match on
 * location, street, house and apartment.
 */
package ru.sylavan.app.domain.model.order

data class AddressDetails(
    var apartment: String,
    var floor: String,
    var porch: String,
    var intercom: String,
    val fullAddress: String? = null,
    var commentToCourier: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    val street: String? = null,
    val house: String? = null,
    var deliveryPrice: Double? = null,
    var fromAddressDetails: Boolean = false,
    var outOfDelivery: Boolean = true,
    var restrictAddressError: Boolean = false,
    var building: String? = null,
    val location: String,
    val id: String = "",
    var zoomMap: Boolean = true
)

/**
 * Builds a new instance from all 18 properties, so later changes to the copy's var fields leave
 * the receiver unchanged.
 */
fun AddressDetails.copyModel(): AddressDetails {
    // The parameter that follows outOfDelivery is carried over to the copy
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
        restrictAddressError = restrictAddressError,
        building = building,
        location = location,
        id = id,
        zoomMap = zoomMap,
    )
}

/**
 * Ignores floor, porch, intercom, building, coordinates and id. A null street or house matches
 * only another null, so two addresses with street null compare equal on street.
 */
fun AddressDetails.hasSameCityStreetHouseFlatAs(newAddress: AddressDetails) =
    this.location == newAddress.location &&
        this.street == newAddress.street &&
        this.house == newAddress.house &&
        this.apartment == newAddress.apartment
