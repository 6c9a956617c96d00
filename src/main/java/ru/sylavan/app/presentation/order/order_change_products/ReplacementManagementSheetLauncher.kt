/*
 * Opens the fragment's replacement management sheet with the scenario held in the shared state.
 */
package ru.sylavan.app.presentation.order.order_change_products

import androidx.compose.runtime.MutableState
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementScenario

/**
 * Shows the replacement management bottom sheet dialog.
 */
class ReplacementManagementSheetLauncher(
    private val fragment: OrderUpdateProductsFragment,
    private val replacementState: MutableState<ReplaceablesManagementScenario.UpdateOrderProducts>
) : Function0<Unit> {
    override fun invoke() {
        // The value is read when invoked, not at construction, so the sheet gets the latest
        // scenario.
        fragment.showRepleacementManagementBs(replacementState.value)
    }
}
