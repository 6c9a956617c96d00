/*
 * Records an info analytics event for this screen, then shows the replacement info sheet. From
 * that sheet the user can open the management sheet built from the shared state, and closing it
 * re-tracks the screen open.
 */
package ru.sylavan.app.presentation.order.order_change_products

import androidx.compose.runtime.MutableState
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementInfoBottomSheetBS
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementScenario

/**
 * Tracks analytics and shows replacement management info bottom sheet.
 */
class ReplacementInfoSheetLauncher(
    private val fragment: OrderUpdateProductsFragment,
    private val replacementState: MutableState<ReplaceablesManagementScenario.UpdateOrderProducts>
) : Function0<Unit> {
    override fun invoke() {
        fragment.updateOrderViewModel.trackReplaceamentManagementInfo(screenId = fragment.screenId)
        // The event is sent before the sheet is shown.
        ReplaceablesManagementInfoBottomSheetBS.show(
            fm = fragment.childFragmentManager,
            onShowReplacementScreen = ReplacementManagementSheetLauncher(fragment, replacementState),
            onBSClosed = ManagementScreenReopenTracker(fragment)
        )
    }
}
