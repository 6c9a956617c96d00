/*
 * Turns the dialog's two buttons into a result. Each click first tracks an analytics event tagged
 * with the home screen name. Submit then posts UNITE to finishDialog and cancel posts REFRESH, and
 * the dialog observes finishDialog to close itself.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex

import ru.sylavan.app.data.model.request.BasketSolutionParam
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.SingleLiveEvent

class VelreRexViewModel(
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {
    val finishDialog = SingleLiveEvent<BasketSolutionParam>()

    private fun trackEvent(event: String) {
        analyticsInteractor.track(
            event, mapOf(
                "screen" to EcomScreen.HOME.screenName
            )
        )
    }

    fun onCancelClicked() {
        trackEvent("order_join_cancel")
        finishDialog.postValue(BasketSolutionParam.REFRESH)
    }

    fun onSubmitClicked() {
        trackEvent("order_join")
        finishDialog.postValue(BasketSolutionParam.UNITE)
    }
}
