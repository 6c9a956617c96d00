/*
 * Holds the delivery-address screen state in LiveData and loads it through launchLoadingErrorJob.
 * Loading the address list chains a profile-limits fetch. A delete triggers a full reload.
 * Deletion-sheet analytics are tagged with both the sheet and the screen names.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.address.AddressInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.user.UserInteractor

class DeliveryAddressesViewModelDS(
    val addressesInteractor: AddressInteractor,
    val userInteractor: UserInteractor,
    override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {

    /**
     * Starts from the UI model's default values. Every update is a copy of the current value.
     */
    val uiState = MutableLiveData(DeliveryAddressFragmentDS.DeliveryAddressesUIModel())

    /**
     * Returns a lambda rather than a value, so the state is read each time the check is invoked. A
     * null state counts as no error.
     */
    override fun isFullscreenError(): () -> Boolean = {
        uiState.value?.isInconsistent() == true
    }

    override fun onRefreshClick() {
        fetchAddresses()
    }

    fun fetchAddresses() {
        launchLoadingErrorJob {
            // If uiState has no value, copy is skipped and null is posted. postValue delivers on
            // the main thread later, not immediately.
            uiState.postValue(
                uiState.value?.copy(
                    addresses = addressesInteractor.fetchAddresses()
                )
            )
            // Profile limits are requested only after the address fetch has returned without
            // throwing.
            fetchProfileLimits()
        }
    }

    private fun fetchProfileLimits() {
        launchLoadingErrorJob {
            // FetchProfileLimitsCoroutine is given this view model and invoked right away inside
            // its own loading job.
            FetchProfileLimitsCoroutine(this)()
        }
    }

    fun deleteAddress(uuid: String?) {
        // A null, empty or whitespace-only uuid never reaches the interactor. The user sees the
        // unexpected-error snackbar instead.
        if (uuid.isNullOrBlank()) {
            showSnackbar(CommonSideEffect.SnackBar.UNEXPECTED_ERROR_SNACKBAR)
            return
        }
        launchLoadingErrorJob {
            addressesInteractor.deleteAddress(uuid)
            // Reloads the list after a successful delete, which also refreshes profile limits.
            fetchAddresses()
        }
    }

    fun trackDeleteAddressEvent(event: String) {
        // Every event carries the deletion-sheet name and the delivery-address screen name as
        // parameters.
        analyticsInteractor.track(
            event,
            mapOf(
                "bottomsheet" to EcomScreen.PRODILE_DELIVERY_ADDRESS_DELETION_CONFIRMATION.screenName,
                "screen" to EcomScreen.PROFILE_DELIVERY_ADDRESS.screenName
            )
        )
    }
}
