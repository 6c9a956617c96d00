/*
 * Observes two view model LiveData sources as Compose state and builds an UpdateOrderProducts
 * scenario from the order id and the settings list. It passes both the data and the scenario to
 * ReplacementContentComposable inside AppTheme(false).
 */
package ru.sylavan.app.presentation.order.order_change_products

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementScenario
import theme.AppTheme

/**
 * Observes the replacement data of the order and renders the changes management block.
 */
@Composable
fun ReplacementScreenComposable(
    fragment: OrderUpdateProductsFragment
) {
    val viewModel = fragment.updateOrderViewModel
    val nonReplaceableData = viewModel.nonReplaceableData.observeAsState()
    val nonReplaceableSettingsItems = viewModel.nonReplaceableSettingsItemsRequestLiveData.observeAsState()

    // The scenario is rebuilt only when the settings list value changes. Otherwise the same
    // MutableState, which the launchers hold and read, survives recomposition. An order id such as
    // "123" becomes 123, and a non-numeric one becomes null.
    val replacementState = remember(nonReplaceableSettingsItems.value) {
        mutableStateOf(
            ReplaceablesManagementScenario.UpdateOrderProducts(
                orderID = fragment.saveArgs.orderId.toIntOrNull(),
                list = nonReplaceableSettingsItems.value
            )
        )
    }

    AppTheme(false) {
        ReplacementContentComposable(
            nonReplaceableData = nonReplaceableData,
            fragment = fragment,
            replacementState = replacementState
        )
    }
}
