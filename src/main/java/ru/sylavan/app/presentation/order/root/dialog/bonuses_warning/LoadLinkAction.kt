/*
 * Invoking it makes the sheet's view model fetch the bonuses link.
 */
package ru.sylavan.app.presentation.order.root.dialog.bonuses_warning

private class LoadLinkAction(private val sheet: BonusesWarningBottomSheetDS) : () -> Unit {
    override fun invoke() {
        sheet.viewModel.getLink()
    }
}
