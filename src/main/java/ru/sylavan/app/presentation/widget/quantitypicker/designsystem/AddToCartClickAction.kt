/*
 * Adapts an add-to-cart tap into a no-argument action: invoking it passes the stored model,
 * callbacks and quantity text state to onAddToCartIconClicked, always with the FIRST_ADD variant.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel

/**
 * Because it implements () -> Unit, an instance can be passed wherever a plain click lambda is
 * expected, with its inputs held as fields.
 */
class AddToCartClickAction(
    val onAddToCartClick: () -> Unit,
    val onPickerSelected: (PickerUIModel, Boolean) -> Unit,
    val onQuantityChange: (PickerUIModel, Boolean, Double, ChangeQuantityVariant) -> Unit,
    val valueState: MutableState<TextFieldValue>,
    val pickerModel: PickerUIModel,
) : () -> Unit {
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
