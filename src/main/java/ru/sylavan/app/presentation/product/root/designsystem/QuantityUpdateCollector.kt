/*
 * Collects quantity values into the view model's UI state by copying the current state with the
 * new quantity. Values arriving while the state is EMPTY are dropped.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import kotlinx.coroutines.flow.FlowCollector

class QuantityUpdateCollector(private val viewModel: ProductViewModelDS) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val curState = viewModel.uiState.value
        if (curState == ProductUIState.EMPTY) return
        viewModel._uiState.value = curState.copy(quantity = value)
    }
}
