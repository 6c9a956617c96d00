/*
 * Selection view model that, when constructed, requires the stored Outcome's state to be a
 * BankRedirectState and keeps its redirect info.
 */
package app.payment

import app.pay.spay.WrongOutcomeStateException

class BankAppSelectionHandler internal constructor(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    private val reducer: SPaySdkReducer,
    storage: SPayStorage,
) : BaseSelectionViewModel(metricFacade, sPayDataContract, reducer) {

    private val redirectData: RedirectDataHolder

    init {
        val income = (storage as SPayStorageImpl).getIncome()
        val redirectData = income.state as? BankRedirectState
            ?: throw WrongOutcomeStateException(storage.getIncome().toString())
        this.redirectData = RedirectDataHolder(redirectData.redirectInfo)
    }
}
