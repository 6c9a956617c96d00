/*
 * View model whose construction requires the SDK storage to hold a no-internet outcome, and keeps
 * that outcome's caller as parcelable state.
 */
package app.payment

import app.pay.spay.WrongOutcomeStateException

class SPaySdkStoreViewModel(
        metricFacade: MetricFacade,
        sPayDataContract: SPayDataContract,
        private val sPaySdkReducer: SPaySdkReducer,
        sPayStorage: SPayStorage
) : BaseViewModel(metricFacade, sPayDataContract, sPaySdkReducer) {

    private val store: ParcelableState

    /**
     * sPayStorage must be an SPayStorageImpl, or the cast throws. Only a NoInternetConnectionError
     * outcome is accepted. Any other outcome throws WrongOutcomeStateException carrying the
     * storage state's text.
     */
    init {
        val storage = sPayStorage as SPayStorageImpl
        store = when (val state = storage.state.outcome) {
            is NoInternetConnectionError -> ParcelableState(state.caller)
            else -> throw WrongOutcomeStateException(storage.state.toString())
        }
    }
}
