/*
 * View model that records LC_STATUS_ERROR_VIEW_APPEARED, with no extra data, when ErrorViewShown
 * arrives, and hands every other event to BaseSPayViewModel.
 */
package app.payment

public class ErrorScreenViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer
) : BaseSPayViewModel(
    metricFacade,
    sPayDataContract,
    sPaySdkReducer
) {

    override fun onEvent(event: BaseHolder) = when (event) {
        is ErrorViewShown -> trackAction(MetricAction.LC_STATUS_ERROR_VIEW_APPEARED, null)
        else -> super.onEvent(event)
    }
}
