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
     * Only the changed product is used; the cart flag, price and change variant are ignored here.
     */
    override fun invoke(
        changedProduct: ScannedEntityPickerModel,
        isFromCart: Boolean,
        priceVsDefault: Double?,
        changeVariant: ChangeQuantityVariant,
    ) {
        dialog.viewModel.quantityPickerUIController.onPickerValueChange(changedProduct)
    }
}
