/*
 * Holds the state and the outcome of the basket-solution sheet. setInitialData puts the solution
 * into a StateFlow that the UI observes, and while that solution is null the base class is told to
 * show a fullscreen error. Each submit or cancel tap sends an analytics event and then posts a
 * one-shot result, UNITE or REFRESH, to finishDialog for the observer to act on.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import ru.sylavan.app.data.model.request.BasketSolutionParam
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.context.BasketSolutionModel
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.extension.androidx.lifecycle.OneShotMutableEventState

class VelreRexViewModelDS(
    override val analyticsInteractor: AnalyticsInteractor,
) : BaseComposeViewModelDS() {
    private val _uiState = MutableStateFlow(BasketUiState())
    val uiState = _uiState.asStateFlow()

    val _finishDialog = OneShotMutableEventState<BasketSolutionParam>(null)
    val finishDialog: OneShotEventState<BasketSolutionParam> = _finishDialog

    /**
     * Returns a lambda instead of a value, so each call reads the state as it is at that moment.
     */
    override fun isFullscreenError(): () -> Boolean = {
        _uiState.value.isInconsistent()
    }

    override fun onRefreshClick() {
    }

    fun setInitialData(basketSolution: BasketSolutionModel?) {
        _uiState.update {
            it.copy(basketSolution = basketSolution)
        }
    }

    fun onSubmitClicked() {
        analyticsInteractor.track(
            "order_join",
            mapOf("screen" to EcomScreen.HOME.screenName),
        )
        _finishDialog.postValue(BasketSolutionParam.UNITE)
    }

    fun onCancelClicked() {
        analyticsInteractor.track(
            "order_join_cancel",
            mapOf("screen" to EcomScreen.HOME.screenName),
        )
        _finishDialog.postValue(BasketSolutionParam.REFRESH)
    }
}
