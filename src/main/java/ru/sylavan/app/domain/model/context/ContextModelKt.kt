/*
 * Extensions on Address: one builds a Russian-language line of apartment, porch, floor and
 * intercom details, and the other copies the address into AddressDetails for orders.
 */
package ru.sylavan.app.domain.model.context

import ru.sylavan.app.domain.model.order.AddressDetails

fun Address.getAddressInfo(): String {
    // Parts are appended in a fixed order, and a comma goes before a part only if the builder
    // already holds text, so empty fields leave no stray commas; for example, floor 3 and intercom
    // 12 give "этаж 3, код домофона 12", and all-empty fields give an empty string.
    val isBuffered = buildString {
        val apartmentIsNotEmpty = apartment.isNotEmpty()
        val porchIsNotEmpty = porch.isNotEmpty()
        val floorIsNotEmpty = floor.isNotEmpty()
        val intercomIsNotEmpty = intercom.isNotEmpty()

        if (apartmentIsNotEmpty) append("кв. $apartment")
        if (porchIsNotEmpty) {
            if (this.isNotEmpty()) append(", ")
            append("подъезд $porch")
        }
        if (floorIsNotEmpty) {
            if (this.isNotEmpty()) append(", ")
            append("этаж $floor")
        }
        if (intercomIsNotEmpty) {
            if (this.isNotEmpty()) append(", ")
            append("код домофона $intercom")
        }
    }

    return isBuffered
}

/**
 * deliveryPrice is null unless a price is passed.
 */
fun Address.toAddressDetails(deliveryPrice: Double? = null): AddressDetails =
    AddressDetails(
        fullAddress = fullAddress,
        latitude = latitude,
        longitude = longitude,
        location = location,
        street = street,
        house = house,
        building = building,
        apartment = apartment,
        floor = floor,
        porch = porch,
        intercom = intercom,
        id = id,
        deliveryPrice = deliveryPrice,
        commentToCourier = comment,
    )
