package ru.sylavan.app.presentation.profile.delivery_addresses.ds

/**
 * Loads the profile limits and posts them into the current UI state of [viewModel].
 * When there is no UI state yet, null is posted.
 */
class FetchProfileLimitsCoroutine(
    private val viewModel: DeliveryAddressesViewModelDS
) {
    /**
     * Fetches the limits, then reads the current state once; when it is null, null is posted.
     */
    suspend operator fun invoke() {
        val uiState = viewModel.uiState
        val profileLimits = viewModel.userInteractor.getProfileLimits()
        // Read once the limits have arrived, so an address list loaded during the request is kept.
        val currentState = viewModel.uiState.value
        // postValue lets this run off the main thread; the addresses are kept and only the limits
        // are replaced.
        uiState.postValue(
            currentState?.copy(currentState.addresses, profileLimits)
        )
    }
}
