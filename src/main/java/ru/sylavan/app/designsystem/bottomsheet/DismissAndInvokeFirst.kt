/*
 * Closes the given bottom sheet first, then runs its primary button callback.
 */
package ru.sylavan.app.designsystem.bottomsheet

internal class DismissAndInvokeFirst(private val sheet: MessageBottomSheetDS) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
        sheet.primaryButtonCallback.invoke()
    }
}
