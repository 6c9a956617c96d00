/*
 * Wraps a remove-from-cart click as a parameterless callback that hands the stored model,
 * quantity, callbacks and cart state to onRemoveFromCartButtonClicked.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.runtime.MutableState
import i4.n0_2
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel

class RemoveFromCartAction(
    private val model: PickerUIModel,
    private val quantity: Double,
    private val onQuantityChanged: (PickerUIModel, Boolean, Double, ChangeQuantityVariant) -> Unit,
    private val onChecked: (PickerUIModel, Boolean) -> Unit,
    private val cartState: MutableState<n0_2>,
) : () -> Unit {
    override operator fun invoke() {
        // The quantity is captured when the action is built, so each call passes that value, not a
        // later one.
        onRemoveFromCartButtonClicked(model, quantity, onQuantityChanged, onChecked, cartState)
    }
}
