package ru.sylavan.app.domain.model.order

/**
 * Coordinates default to 0.0 until set, and outOfDelivery starts true. Only the var fields can
 * change after construction, so street, house, location and id stay fixed.
 */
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
