/*
 * Composable content chosen by kind: 0 draws a primary button with the understand label that runs
 * a callback, and any other value draws the barcode scan result screen inside a dialog's scope
 * using mock items. The payload type must match kind, or the cast throws during composition.
 */
package scanresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.counter.ButtonType
import app.counter.SimpleButton
import app.scanner.ui.EmptyAction
import app.scanner.ui.EmptyActionTwo
import app.scanner.ui.ScanModelAction
import app.scanner.ui.ScanVariantAction
import ru.sylavan.app.R
import ru.sylavan.app.presentation.product.root.designsystem.mock
import ru.sylavan.app.presentation.scanner.model.ScannedEntityPickerModel
import ru.sylavan.app.presentation.scanner.resultdialog.ds.BarcodeScanResultDialogDS

internal class ScanResultDialogContent(private val kind: Int, private val payload: Any) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val onClick = payload as () -> Unit
                // The click lambda is remembered per onClick, so recomposition reuses it until a
                // different callback arrives.
                SimpleButton(
                    text = stringResource(R.string.understand),
                    type = ButtonType.Primary,
                    clicked = remember(onClick) { { onClick() } }
                )
            }
            else -> (payload as BarcodeScanResultDialogDS).apply {
                // Only the first mapped model is used, as the initial item; if the mock list is
                // empty, initialItem is null.
                val list = mock.map { ScannedEntityPickerModel(it.item, it.pickerState) }
                // Called inside apply, so the dialog's member screen is used; its handlers are
                // function references, and it shows confirmation icons but not the service fee
                // variant.
                BarcodeScanResultScreen(
                    showConfirmationIcons = true,
                    scanModeAlertDialogOnClick = ::EmptyAction,
                    scanModeChipOnClick = ::ScanVariantAction,
                    pickerItemOnClick = ::ScanModelAction,
                    initialItem = list.firstOrNull(),
                    isServiceFeeScreen = false,
                    successActionOnClick = ::EmptyActionTwo
                )
            }
        }
    }
}
