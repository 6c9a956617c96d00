/*
 * Holds the basket changes screen state in a state flow, which is filled once from a list of
 * models grouped into products. The screen shows a fullscreen error when that state reports itself
 * inconsistent.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.model.context.BrataVexModel
import ru.sylavan.app.domain.model.context.BrataVexModel.Companion.toGroupedProducts

class BasketChangesViewModelDS(override val analyticsInteractor: AnalyticsInteractor) :
    BaseComposeViewModelDS() {

    private val mutableUiState = MutableStateFlow(BasketChangesUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * The lambda reads the state each time it is called, so it reflects updates made after it was
     * handed out.
     */
    override fun isFullscreenError(): () -> Boolean = {
        mutableUiState.value.isInconsistent()
    }

    override fun onRefreshClick() {}

    /**
     * A null list is passed straight to toGroupedProducts; only groupProducts changes, and the
     * other state fields are kept.
     */
    fun setInitialData(brataVexModel: List<BrataVexModel>?) = mutableUiState.update {
        it.copy(
            groupProducts = brataVexModel.toGroupedProducts(),
        )
    }

}
