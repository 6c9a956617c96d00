package app.payment

import androidx.lifecycle.ViewModel

/**
 * Base view model for the payment screens. Holds the shared SDK dependencies.
 */
abstract class BasePayViewModel(
    val metricFacade: MetricFacade,
    val sPayDataContract: SPayDataContract,
    val sPaySdkReducer: SPaySdkReducer
) : ViewModel() {

    /**
     * Subclasses override this to react to events; the base handles every case so the when stays
     * exhaustive over PayUiEvent.
     */
    open fun onEvent(event: PayUiEvent) {
        when (event) {
            PayStartEvent,
            PayConfirmEvent,
            PayCancelEvent,
            PayRetryEvent,
            PayDismissEvent -> {
                // Nothing to do in the base class.
            }
            // PayUnknownEvent is ignored rather than treated as an error.
            PayUnknownEvent -> { /* no-op */ }
        }
    }
}
