/*
 * Builds a view model whose state is a StateFlow, fed by a chain of storage, repository, use case
 * and loader created once in init.
 */
package hl

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

public class SPayViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    clearSdkUtil: ClearSdkUtil,
    sPaySdkReducer: SPaySdkReducer,
    sPayStorage: SPayStorage,
) : BaseViewModel2(
    metricFacade = metricFacade,
    sPayDataContract = sPayDataContract,
    clearSdkUtil = clearSdkUtil,
    sPaySdkReducer = sPaySdkReducer
) {

    public val state: StateFlow<SPayState?>

    init {
        // The cast throws ClassCastException if any other SPayStorage implementation is passed in.
        val sPayStorageImpl = sPayStorage as SPayStorageImpl

        val repository = SPayRepository(
            sPayState = sPayStorageImpl.state
        )
        val useCase = SPayUseCase(repository)
        val loader = SPayStateLoader(useCase, this)

        // WhileSubscribed() stops the loader when the last subscriber leaves and restarts it on
        // the next one; subscribers see null until the loader emits.
        state = loader.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null,
        )
    }
}
