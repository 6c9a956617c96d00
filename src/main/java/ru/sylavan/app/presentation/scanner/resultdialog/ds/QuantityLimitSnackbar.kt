/*
 * Shows a notification snackbar with the quantity validation string through the dialog's view
 * model, then logs the scanner event order_product_limit.
 */
package ru.sylavan.app.presentation.scanner.resultdialog.ds

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

private class QuantityLimitSnackbar(private val dialog: BarcodeScanResultDialogDS) : () -> Unit {

    override fun invoke() {
        dialog.viewModel.showSnackbar(CommonSideEffect.SnackBar.notification(R.string.validation_the_quantity_of_items))
        dialog.scannerViewModel.trackScannerEvent("order_product_limit")
    }
}
