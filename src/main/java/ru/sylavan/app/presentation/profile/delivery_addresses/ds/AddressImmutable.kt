/*
 * Mirrors the domain Address as a data class whose fields are all read-only vals with defaults,
 * and converts between the two. toMutable builds an Address from every field, and the companion's
 * Address.toImmutable extension copies every field back the other way. Both conversions list the
 * same sixteen fields by name. A field added to either type must therefore be added to both
 * mappings, or it will not survive a round trip.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import ru.sylavan.app.domain.model.context.Address

/**
 * Every field defaults to an empty string, 0.0 or false, so AddressImmutable() is a blank address
 * with coordinates 0.0, 0.0 that is not applied.
 */
data class AddressImmutable(
    val fullAddress: String = "",
    val country: String = "",
    val location: String = "",
    val street: String = "",
    val house: String = "",
    val building: String = "",
    val apartment: String = "",
    val floor: String = "",
    val porch: String = "",
    val intercom: String = "",
    val comment: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val applied: Boolean = false,
    val name: String = "",
    val id: String = ""
) {
    fun toMutable(): Address = Address(
        fullAddress = fullAddress,
        country = country,
        location = location,
        street = street,
        house = house,
        building = building,
        apartment = apartment,
        floor = floor,
        porch = porch,
        intercom = intercom,
        comment = comment,
        latitude = latitude,
        longitude = longitude,
        applied = applied,
        name = name,
        id = id
    )

    companion object {
        // Because this extension is declared inside the companion, code outside the class must
        // import it through the companion before it can call address.toImmutable().
        fun Address.toImmutable(): AddressImmutable = AddressImmutable(
            fullAddress = fullAddress,
            country = country,
            location = location,
            street = street,
            house = house,
            building = building,
            apartment = apartment,
            floor = floor,
            porch = porch,
            intercom = intercom,
            comment = comment,
            latitude = latitude,
            longitude = longitude,
            applied = applied,
            name = name,
            id = id
        )
    }
}
