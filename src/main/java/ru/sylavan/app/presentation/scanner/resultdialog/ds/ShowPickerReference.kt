/*
 * Function object that forwards a model and its being-edited flag to the picker controller's
 * showPicker, so it can be passed wherever a two-argument callback is expected.
 */
package ru.sylavan.app.presentation.scanner.resultdialog.ds

import ru.sylavan.app.presentation.base.viewmodel.QuantityPickerUIController
import ru.sylavan.app.presentation.scanner.model.ScannedEntityPickerModel

private class ShowPickerReference(
    private val receiver: QuantityPickerUIController<ScannedEntityPickerModel>,
) : (ScannedEntityPickerModel, Boolean) -> Unit {

    override fun invoke(model: ScannedEntityPickerModel, isBeingEdited: Boolean) {
        receiver.showPicker(model, isBeingEdited)
    }
}
