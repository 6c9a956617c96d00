/*
 * Drives the pay-binding-error screen. It exposes the SDK contract state, the stored status
 * narrowed to ShowPayBindingError, and a UI state flow built from that status. It also turns
 * screen events into metrics and reducer actions. Construction fails unless storage already holds
 * that status. Back and pay-other-way clicks send a touch metric and then dispatch an action,
 * while appear and disappear events only send lifecycle metrics.
 */
package app.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.pay.spay.UnexpectedStateException

class BindingErrorViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    val reducer: SPaySdkReducer,
    sPayStorage: SPayStorage,
) : SPayBaseViewModel(
    metricFacade,
    sPayDataContract,
    reducer
) {

    val dataFlow = (sPayDataContract as SPayDataContractImpl).contractState.asStateFlow()

    /**
     * Holds null until the first subscriber arrives, and upstream is collected only while
     * subscribed. Statuses of any other type are dropped, so the last binding-error status is
     * kept.
     */
    val state = (sPayStorage as SPayStorageImpl).state
        .map { it.status }
        .filterIsInstance<ShowPayBindingError>()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Starts from BindingErrorUiState.INITIAL before the wrapped status flow emits.
     */
    val stateFlow = BindingErrorUiFlow(kk.h0_2(state))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), BindingErrorUiState.INITIAL)

    /**
     * Runs after the flow properties above are set up. Those flows start no collection until they
     * are subscribed to.
     */
    init {
        val storage = sPayStorage as SPayStorageImpl
        // Precondition: the screen may only be created while storage shows a binding error.
        // Otherwise the whole storage state is put in the exception message.
        if (storage.currentState().status !is ShowPayBindingError) {
            throw UnexpectedStateException(storage.currentState().toString())
        }
    }


    /**
     * Every branch reports its metric under ScreenType.PAY_BINDING_ERROR_VIEW before any reducer
     * dispatch.
     */
    fun handleEvent(event: BindingErrorEvent) {
        when (event) {
            BackClickEvent -> {
                metricFacade.send(
                    MetricEvent(
                        BindingAnalyticsEvent.TOUCH_BACK, ScreenType.PAY_BINDING_ERROR_VIEW,
                        ActionType.TOUCH,
                    )
                )
                (reducer as SPaySdkReducerImpl).dispatch(NavigateBackAction)
            }

            PayOtherWayClickEvent -> {
                metricFacade.send(
                    MetricEvent(
                        BindingAnalyticsEvent.TOUCH_PAY_OTHER_WAY, ScreenType.PAY_BINDING_ERROR_VIEW,
                        ActionType.TOUCH,
                    )
                )
                val current = state.value
                // The value can be null if nothing has subscribed yet, and then the action is sent
                // with false.
                val needUpdateBinding = current?.needUpdateBinding ?: false
                (reducer as SPaySdkReducerImpl).dispatch(PayOtherWayAction(needUpdateBinding))
            }

            ViewAppearedEvent -> {
                metricFacade.send(
                    MetricEvent(
                        BindingAnalyticsEvent.LC_PAY_BINDING_ERROR_VIEW_APPEARED,
                        ScreenType.PAY_BINDING_ERROR_VIEW,
                        ActionType.LC,
                    )
                )
            }

            ViewDisappearedEvent -> {
                metricFacade.send(
                    MetricEvent(
                        BindingAnalyticsEvent.LC_PAY_BINDING_ERROR_VIEW_DISAPPEARED,
                        ScreenType.PAY_BINDING_ERROR_VIEW,
                        ActionType.LC,
                    )
                )
            }
        }
    }
}
