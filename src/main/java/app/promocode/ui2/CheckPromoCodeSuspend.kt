package app.promocode.ui2

import kotlinx.coroutines.flow.update
import ru.sylavan.app.data.model.response.PromoCodeEntity
import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodePickerViewModelDS

internal suspend fun checkPromoCodeSuspend(viewModel: PromoCodePickerViewModelDS, orderId: String?) {
    // These are the names of the entries marked applied. The list is empty when the state holds
    // none.
    val promoCodes =
        viewModel.uiState.value.promoCodes.orEmpty()
            .filter { it.isApplied }
            .map { it.name }
            .toMutableList()
    // With an order, the returned list replaces the UI list, and every entry is built with true. A
    // null list sets promoCodes to null.
    if (orderId != null) {
        viewModel.orderFlowViewModel.updatedParameters.promosForCheck = promoCodes
        val result = viewModel.orderInteractor.checkOrderPromoCodes(
            orderId, viewModel.orderFlowViewModel.updatedParameters,
        )
        viewModel.orderFlowViewModel.updatedParameters.promosForCheck = null
        val promoCodesList = result.promoCodes?.map {
            PromoCodeEntity(it, true)
        }
        viewModel.mutableUiState.update { it.copy(promoCodes = promoCodesList) }
    } else {
        // Without an order, only the applied set is checked, and the state changes only when it
        // cannot be used.
        val result = viewModel.catalogInteractor.checkPromoCodes(promoCodes)
        if (result.possibleToUse.not()) {
            viewModel.mutableUiState.update { it.copy(promoCodeValidationError = "result.possibleToUse!") }
        }
    }
}
