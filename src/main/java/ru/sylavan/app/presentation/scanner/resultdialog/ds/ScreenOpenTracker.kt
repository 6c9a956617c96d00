/*
 * Reports store selection as aborted unless the shared flag is set. The screen open is tracked
 * manually in both cases.
 */
package ru.sylavan.app.presentation.scanner.resultdialog.ds

import kotlin.jvm.internal.Ref

private class ScreenOpenTracker(
    private val refreshFlag: Ref.BooleanRef,
    private val dialog: BarcodeScanResultDialogDS,
) : () -> Unit {
    override fun invoke() {
        if (!refreshFlag.element) dialog.onStoreSelectionAbortion()
        dialog.manuallyTrackScreenOpen()
    }
}
