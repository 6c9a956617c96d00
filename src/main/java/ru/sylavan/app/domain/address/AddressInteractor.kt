/*
 * Thin domain wrapper that forwards address create, list, update and delete calls to Api with
 * their arguments as given, plus one helper that rebuilds a full AddressProfile from an Address to
 * send it back as an update.
 */
package ru.sylavan.app.domain.address

import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.IdWrapper
import ru.sylavan.app.domain.model.AddressProfile
import ru.sylavan.app.domain.model.GeoAddressProfile
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.repository.Api

class AddressInteractor(
    private val api: Api
) {
    /**
     * Only this write call returns the server's BaseResponse with an IdWrapper; the update and
     * delete calls return nothing.
     */
    suspend fun addAddress(addressProfile: AddressProfile): BaseResponse<IdWrapper> {
        return api.addAddress(
            addressProfile
        )
    }

    suspend fun deleteAddress(id: String) {
        api.deleteAddress(id = id)
    }

    suspend fun fetchAddresses(): List<Address> {
        return api.fetchAddresses()
    }

    suspend fun updateAddress(id: String, addressProfile: AddressProfile) {
        api.updateAddress(
            id = id,
            addressProfile = addressProfile
        )
    }

    /**
     * Always sets isDefault to true and turns latitude and longitude into text with toString, so a
     * latitude of 55.75 is sent as "55.75"; every other field is copied from the Address as is.
     */
    suspend fun updateAddressGeoData(
        address: Address
    ) {
        api.updateAddress(
            id = address.id,
            addressProfile = AddressProfile(
                isDefault = true,
                name = address.name,
                geoAddressProfile = GeoAddressProfile(
                    geoLat = address.latitude.toString(),
                    geoLon = address.longitude.toString(),
                    location = address.location,
                    street = address.street,
                    house = address.house,
                    building = address.building,
                    apartment = address.apartment,
                    floor = address.floor,
                    porch = address.porch,
                    comment = address.comment,
                    intercom = address.intercom,
                    fullAddress = address.fullAddress
                )
            )
        )
    }

}
