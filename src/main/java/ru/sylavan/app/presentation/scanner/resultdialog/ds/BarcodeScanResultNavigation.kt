/*
 * Navigation from the barcode scan result dialog. Its one case opens the product flow for a
 * product id and name.
 */
package ru.sylavan.app.presentation.scanner.resultdialog.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

sealed class BarcodeScanResultNavigation : CommonNavigation {
    class ToProductFlow(
        val productId: String,
        val name: String
    ) : BarcodeScanResultNavigation()
}
