/*
 * Tracks the replacement management event with the nonReplaceableData status text, which is empty
 * when absent and is read from the shared mutable state at call time. It then shows the
 * replacement management sheet.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.runtime.MutableState
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract

internal class CartReplacementTrackingLambda(
    private val fragment: CartFragmentDS,
    private val uiState: MutableState<CartContract.UiState>
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackReplaceamentManagement(
            uiState.value.nonReplaceableData?.statusText ?: "",
            fragment.screenId
        )
        fragment.showRepleacementManagementBs()
    }
}
