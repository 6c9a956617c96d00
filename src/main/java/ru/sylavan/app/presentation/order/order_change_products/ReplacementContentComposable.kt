/*
 * Renders the changes management item only while the observed non-replaceable data has a status
 * text. Its more action opens the info sheet, and its input action tracks the tap and opens the
 * management sheet. Both actions get the same replacement state holder, so they read one shared
 * scenario.
 */
package ru.sylavan.app.presentation.order.order_change_products

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.sylavan.app.data.model.NonReplaceableData
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.ChangesManagementItem
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementScenario
import app.theme.AppPaddings

/**
 * Shows the changes management item when a status text is available.
 */
@Composable
fun ReplacementContentComposable(
    nonReplaceableData: State<NonReplaceableData?>,
    fragment: OrderUpdateProductsFragment,
    replacementState: MutableState<ReplaceablesManagementScenario.UpdateOrderProducts>
) {
    // A null data value or a null statusText renders nothing, and the item appears on
    // recomposition once text arrives.
    nonReplaceableData.value?.statusText?.let { statusText ->
        ChangesManagementItem(
            modifier = Modifier.padding(horizontal = AppPaddings.horizontal),
            statusText = statusText,
            onMoreClick = ReplacementInfoSheetLauncher(fragment, replacementState),
            onInputClick = ReplacementManagementTracker(fragment, nonReplaceableData, replacementState)
        )
    }
}
