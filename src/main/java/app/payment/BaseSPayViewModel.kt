/*
 * Base view model for SDK payment screens. It builds a UI state from the data contract's flow,
 * handles screen appear and disappear events, and sends tracker events tagged with the status-view
 * screen and the LC source.
 */
package app.payment

import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseSPayViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer
) : BaseViewModel(metricFacade, sPayDataContract, sPaySdkReducer) {
    val mutableState = MutableStateFlow(
        ResponseWrapper(null)
    )
    val uiState: kk.t0_2<*>

    init {
        // The cast means the contract passed in must be an SPayDataContractImpl; any other
        // implementation makes construction throw ClassCastException.
        uiState = j7.b_2.b((sPayDataContract as SPayDataContractImpl).flowData)
    }

    open fun onEvent(event: BaseHolder) {
        if (event == ViewDisappeared) {
            trackAction(TrackAction.LC_STATUS_VIEW_DISAPPEARED, null)
        } else if (event == ViewAppeared) {
            (reducer as Store).dispatch(ScreenShown)
        }
    }

    /**
     * отправка данных трекера
     */
    fun trackAction(action: TrackAction, error: String?) {
        // With no error text the map is null, so the event carries no error data.
        val errorMap = error?.let { eb.f_2.a("Error", it) }
        val data = MetricEvent(
            action,
            ScreenType.STATUS_VIEW,
            EventSource.LC,
            errorMap
        )
        metricFacade.track(data)
    }
}
