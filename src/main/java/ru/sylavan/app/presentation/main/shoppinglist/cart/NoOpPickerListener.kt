/*
 * Picker listener that ignores every picker model and enabled flag, for callers that require a
 * (PickerUIModel, Boolean) -> Unit.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel

private object NoOpPickerListener : (PickerUIModel, Boolean) -> Unit {
    override fun invoke(pickerUiModel: PickerUIModel, isEnabled: Boolean) {
        // No operation for picker state changes
    }
}
