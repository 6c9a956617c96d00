/*
 * Builds a view model whose screen state comes from the data contract's flow, mapped through
 * ScreenStateMapper with the resource manager and the config repository.
 */
package app.payment

import kotlinx.coroutines.flow.StateFlow

class SPayViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    sPaySdkConfigRepository: SPaySdkConfigRepository,
    resourceManager: LocalizedStringFormatter
) : BaseViewModel3(metricFacade, sPayDataContract, sPaySdkReducer) {

    /**
     * The contract must be an SPayDataContractImpl, otherwise this cast throws while the view
     * model is being constructed.
     */
    val stateFlow: StateFlow<*> = StateInCompat.mapState(
        StateInCompat.asFlow((sPayDataContract as SPayDataContractImpl).flow),
        ScreenStateMapper(resourceManager, sPaySdkConfigRepository)
    )
}
