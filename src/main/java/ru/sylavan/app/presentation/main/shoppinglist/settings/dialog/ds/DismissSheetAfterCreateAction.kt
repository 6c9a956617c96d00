/*
 * Closes the given rename sheet through dismissAllowingStateLoss; RenameOrCreateListAction passes
 * it as the finish step of creating a list.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds

internal class DismissSheetAfterCreateAction(private val sheet: RenameListBottomSheetDS) :
    () -> Unit {
    override fun invoke() {
        sheet.dismissAllowingStateLoss()
    }
}
