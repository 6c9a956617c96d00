/*
 * A callable that dismisses the given bonuses-warning sheet when invoked.
 */
package ru.sylavan.app.presentation.order.root.dialog.bonuses_warning

private class DismissAction(private val sheet: BonusesWarningBottomSheetDS) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
    }
}
