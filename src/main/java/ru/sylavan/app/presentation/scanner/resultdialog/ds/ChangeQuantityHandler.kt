package ru.sylavan.app.presentation.scanner.resultdialog.ds

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.scanner.model.ScannedEntityPickerModel

private class ChangeQuantityHandler(private val dialog: BarcodeScanResultDialogDS) : (
    ScannedEntityPickerModel,
    Boolean,
    Double?,
    ChangeQuantityVariant
) -> Unit {
    /**
     * Only the changed product is used; the increment flag, previous quantity and change variant
     * are ignored here.
     */
    override fun invoke(
        changedProduct: ScannedEntityPickerModel,
        isIncrement: Boolean,
        oldQuantity: Double?,
        changeVariant: ChangeQuantityVariant,
    ) {
        dialog.viewModel.quantityPickerUIController.onPickerValueChange(changedProduct)
    }
}
