/*
 * Records a replacement management event with the current status text and screen id, then opens
 * the management sheet with the shared scenario.
 */
package ru.sylavan.app.presentation.order.order_change_products

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.sylavan.app.data.model.NonReplaceableData
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementScenario

/**
 * Tracks analytics and shows the replacement management bottom sheet.
 */
class ReplacementManagementTracker(
    private val fragment: OrderUpdateProductsFragment,
    private val nonReplaceableData: State<NonReplaceableData?>,
    private val replacementState: MutableState<ReplaceablesManagementScenario.UpdateOrderProducts>
) : Function0<Unit> {
    override fun invoke() {
        // A missing data value or status text is sent as an empty string rather than null.
        fragment.updateOrderViewModel.trackReplaceamentManagement(
            statusText = nonReplaceableData.value?.statusText.orEmpty(),
            screenId = fragment.screenId
        )
        fragment.showRepleacementManagementBs(replacementState.value)
    }
}
