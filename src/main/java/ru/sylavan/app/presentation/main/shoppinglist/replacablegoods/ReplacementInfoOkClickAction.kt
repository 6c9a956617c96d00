/*
 * Runs the OK-click steps for ReplaceablesManagementInfoBottomSheetBS in order: clears close
 * tracking, logs the click, opens replacement, then dismisses.
 */
package ru.sylavan.app.presentation.main.shoppinglist.replacablegoods

private class ReplacementInfoOkClickAction(
    private val bottomSheet: ReplaceablesManagementInfoBottomSheetBS,
) : () -> Unit {
    override fun invoke() {
        bottomSheet.isTrackingBottomsSheetClosed = false
        bottomSheet.trackOkBtnClick()
        bottomSheet.onShowReplacementScreen.invoke()
        bottomSheet.dismissAllowingStateLoss()
    }
}
