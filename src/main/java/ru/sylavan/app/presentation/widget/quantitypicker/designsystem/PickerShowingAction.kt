package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel

/**
 * Click handler that forwards the given picker model to the selection callback to show the picker.
 */
class PickerShowingAction(
    val onPickerSelected: (PickerUIModel, Boolean) -> Unit,
    val pickerModel: PickerUIModel,
) : () -> Unit {
    override fun invoke() {
        // QuantityPicker's ignitePickerShowing: the picker is reported as not shown.
        onPickerSelected(pickerModel, false)
    }
}
