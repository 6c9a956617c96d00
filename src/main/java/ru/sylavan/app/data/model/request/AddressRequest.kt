/*
 * Maps domain address models to request bodies. Each field of GeoAddressProfile is copied by name,
 * and the AddressProfile mapping reuses that conversion for its nested geo address.
 */
package ru.sylavan.app.data.model.request

import ru.sylavan.app.domain.model.AddressProfile
import ru.sylavan.app.domain.model.GeoAddressProfile

fun GeoAddressProfile.toAddressDetailsRequest() = GeoAddressProfileRequest(
    geoLat = geoLat,
    geoLon = geoLon,
    location = location,
    street = street,
    house = house,
    building = building,
    apartment = apartment,
    floor = floor,
    porch = porch,
    comment = comment,
    intercom = intercom,
    fullAddress = fullAddress
)

fun AddressProfile.toAddressDetailsRequest() = AddressProfileRequest(
    isDefault = isDefault,
    name = name,
    geoAddress = geoAddressProfile.toAddressDetailsRequest()
)
