/*
 * A single shared picker-selection callback that ignores both the model and the selection flag.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.LocalCartProductPickerModel

object NoOpPickerHandler : (LocalCartProductPickerModel, Boolean) -> Unit {
    override fun invoke(model: LocalCartProductPickerModel, isSelected: Boolean) = Unit
}
