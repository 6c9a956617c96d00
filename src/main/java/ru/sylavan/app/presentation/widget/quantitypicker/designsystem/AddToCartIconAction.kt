/*
 * Wraps an add-to-cart icon click as a parameterless callback that hands the stored model,
 * callbacks and cart state to onAddToCartIconClicked.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.runtime.MutableState
import i4.n0_2
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel

class AddToCartIconAction(
    private val onIncrement: () -> Unit,
    private val onChecked: (PickerUIModel, Boolean) -> Unit,
    private val onQuantityChanged: (PickerUIModel, Boolean, Double, ChangeQuantityVariant) -> Unit,
    private val cartState: MutableState<n0_2>,
    private val model: PickerUIModel,
) : () -> Unit {
    override operator fun invoke() {
        // The variant is fixed to CHANGE_PLUS, so every call reports the change as an increase;
        // note that onQuantityChanged is passed before onChecked, unlike the constructor order.
        onAddToCartIconClicked(
            model,
            onIncrement,
            onQuantityChanged,
            onChecked,
            cartState,
            ChangeQuantityVariant.CHANGE_PLUS
        )
    }
}
