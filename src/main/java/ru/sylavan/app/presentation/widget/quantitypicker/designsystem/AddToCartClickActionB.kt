/*
 * Turns an add-to-cart tap into a no-argument action: on invoke it hands the stored model, both
 * callbacks, the add callback and the quantity text state to onAddToCartIconClicked.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel

class AddToCartClickActionB(
    val onAddToCartClick: () -> Unit,
    val onPickerSelected: (PickerUIModel, Boolean) -> Unit,
    val onQuantityChange: (PickerUIModel, Boolean, Double, ChangeQuantityVariant) -> Unit,
    val valueState: MutableState<TextFieldValue>,
    val pickerModel: PickerUIModel,
) : () -> Unit {
    /**
     * The variant is fixed to FIRST_ADD, the same as in AddToCartClickAction, so nothing passed in
     * can change it.
     */
    override fun invoke() {
        onAddToCartIconClicked(
            itemSource = pickerModel,
            onAddToCartClick = onAddToCartClick,
            onQuantityChange = onQuantityChange,
            onPickerSelected = onPickerSelected,
            quantityText = valueState,
            variant = ChangeQuantityVariant.FIRST_ADD,
        )
    }
}
