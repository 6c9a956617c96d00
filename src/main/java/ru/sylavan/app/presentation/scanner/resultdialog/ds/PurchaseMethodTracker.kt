/*
 * Purchase-method callback that sets the shared flag to whether REFRESH was chosen, so other
 * holders of the flag can tell it apart. It also logs the event with the bottom sheet name.
 */
package ru.sylavan.app.presentation.scanner.resultdialog.ds

import kotlin.jvm.internal.Ref
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam

private class PurchaseMethodTracker(
    private val refreshFlag: Ref.BooleanRef,
    private val dialog: BarcodeScanResultDialogDS,
) : (PurchaseMethodSolutionParam, String, String) -> Unit {
    override fun invoke(
        purchaseMethodEvent: PurchaseMethodSolutionParam,
        event: String,
        bottomSheetName: String,
    ) {
        refreshFlag.element = purchaseMethodEvent == PurchaseMethodSolutionParam.REFRESH
        dialog.viewModel.trackProductAvailable(event, bottomSheetName)
    }
}
