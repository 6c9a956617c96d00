/*
 * Click action that logs a product-open event on the scanner view model and then navigates to the
 * product flow for the dialog's product. The name falls back to nameOptional, or an empty string,
 * when name is blank.
 */
package ru.sylavan.app.presentation.scanner.resultdialog.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.extension.java.util.toNullIfBlank

private class OpenProductAction(private val dialog: BarcodeScanResultDialogDS, private val onNavigate: (CommonNavigation) -> Unit) : () -> Unit {

    override fun invoke() {
        dialog.scannerViewModel.trackProductOpen()
        dialog.viewModel.product.item.let { item ->
            onNavigate(
                BarcodeScanResultNavigation.ToProductFlow(
                    productId = dialog.viewModel.product.id,
                    name = item.name.toNullIfBlank() ?: item.nameOptional.orEmpty()
                )
            )
        }
    }
}
