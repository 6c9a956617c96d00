/*
 * Closes the given bottom sheet first, then runs its secondary button callback.
 */
package ru.sylavan.app.designsystem.bottomsheet

internal class DismissAndInvokeSecond(private val sheet: MessageBottomSheetDS) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
        sheet.secondaryButtonCallback.invoke()
    }
}
