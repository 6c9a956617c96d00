/*
 * Holds the address being added or edited and turns it into a saved profile entry.
 * onAddressReceived fills in coordinates when both are 0.0, using the first suggestion found for
 * the full address, and publishes the result to addressLiveData. onSaveClick reads that value, so
 * it does nothing until an address has been received. Saving adds or updates the entry depending
 * on whether the address has an id, then fires addressAdded and an analytics event.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.domain.address.AddressInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.model.AddressProfile
import ru.sylavan.app.domain.model.GeoAddressProfile
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.SingleLiveEvent

class AddAddressViewModel(
    private val addressInteractor: AddressInteractor,
    private val contextInteractor: ContextInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    val addressAdded = SingleLiveEvent<Unit>()

    /**
     * Shared state: onAddressReceived writes it, and onSaveClick and recognizeAddress read it.
     */
    var addressLiveData: MutableLiveData<Address> = MutableLiveData()

    override val error = SingleLiveEvent<Throwable>()

    fun onAddressReceived(address: Address) {
        launchLoadingErrorJob {

            // Геоданные
            if (address.latitude != 0.0 || address.longitude != 0.0) {
                addressLiveData.value = address
                return@launchLoadingErrorJob
            }

            // The lookup writes into the received object itself. With no suggestion the
            // coordinates stay 0.0, and a null coordinate in the suggestion also becomes 0.0.
            address.apply {
                val geoAddress = contextInteractor
                    .getLocationFromSuggestion(this.fullAddress)
                    .suggestions
                    .firstOrNull()
                    ?.data

                if (geoAddress != null) {
                    latitude = (geoAddress.latitude ?: 0.0)
                    longitude = (geoAddress.longitude ?: 0.0)
                }
            }

            addressLiveData.value = address
        }
    }

    fun onSaveClick() {
        launchLoadingErrorJob {
            val type = addressLiveData.value ?: return@launchLoadingErrorJob

            // Coordinates are sent as text, so 55.75 becomes "55.75" and an address whose lookup
            // found nothing sends "0.0".
            val geoAddressProfile = GeoAddressProfile(
                geoLat = type.latitude.toString(),
                geoLon = type.longitude.toString(),
                location = type.location,
                street = type.street,
                house = type.house,
                building = type.building,
                apartment = type.apartment,
                floor = type.floor,
                porch = type.porch,
                comment = type.comment,
                intercom = type.intercom,
                fullAddress = type.fullAddress
            )

            val addressProfile = AddressProfile(
                isDefault = true,
                name = type.name,
                geoAddressProfile = geoAddressProfile
            )

            // An empty id marks an address that is not stored yet, so it is added; any other id
            // updates that entry.
            if (type.id.isEmpty()) {
                addressInteractor.addAddress(addressProfile)
            } else {
                addressInteractor.updateAddress(type.id, addressProfile)
            }

            // Reached only when the add or update call returns without throwing.
            addressAdded.call()
            analyticsInteractor.track("profile_adress_save", mapOf("screen" to EcomScreen.PROFILE_NEW_ADDRESS_DATA.screenName))
        }
    }

    val backPressed = SingleLiveEvent<Unit>()

    fun onBackPressed() {
        backPressed.call()
    }

    /**
     * Looks the coordinates of the current address up again, as onAddressReceived does.
     */
    fun recognizeAddress() {
        // A successful lookup leaves nonzero coordinates, so a second call queries again only
        // while both are still 0.0; otherwise it republishes the same address.
        addressLiveData.value?.let(::onAddressReceived)
    }
}
