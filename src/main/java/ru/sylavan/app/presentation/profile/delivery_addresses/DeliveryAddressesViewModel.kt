/*
 * Shows a user's delivery addresses to the screen through LiveData. fetchAddresses posts the list
 * and then requests the profile limits. deleteAddress removes one address and posts its id.
 * Delete-related analytics events are sent with a fixed bottom sheet and screen.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.domain.address.AddressInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.EventsBottomSheet
import ru.sylavan.app.domain.model.Limits
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class DeliveryAddressesViewModel(
    val addressesInteractor: AddressInteractor,
    val userInteractor: UserInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    val addressList = MutableLiveData<List<Address>>()
    /**
     * Holds the id of the address just removed. It is posted only after the interactor's delete
     * call returns without throwing, so observers can drop that entry from addressList.
     */
    val addressDeleted = MutableLiveData<String>()
    val limits = MutableLiveData<Limits>()

    fun fetchAddresses() {
        launchLoadingErrorJob {
            addressList.postValue(addressesInteractor.fetchAddresses())
            fetchProfileLimits()
        }
    }

    // Runs as its own job, started once the address list has been posted
    private fun fetchProfileLimits() {
        launchLoadingErrorJob { limits.postValue(userInteractor.getProfileLimits()) }
    }

    fun deleteAddress(id: String) {
        launchLoadingErrorJob {
            addressesInteractor.deleteAddress(id)
            addressDeleted.postValue(id)
        }
    }

    /**
     * The caller supplies the event name; only the two context parameters are fixed.
     */
    fun trackDeleteAddressEvent(event: String) {
        analyticsInteractor.track(
            event, mapOf(
                "bottomsheet" to EventsBottomSheet.PROFILE_CLEAR_ADDRESS.value,
                "screen" to EcomScreen.PROFILE_DELIVERY_ADDRESS.screenName
            )
        )
    }
}
