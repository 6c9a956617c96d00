/*
 * Closes the done sheet while turning off close tracking and marking it for dismissal on destroy.
 */
package ru.sylavan.app.presentation.order.done

internal class DismissSheetLambda(private val sheet: OrderDoneBottomSheetDS) : ()->Unit {
    override fun invoke() {
        sheet.isTrackingBottomsSheetClosed = false
        sheet.dismissDialogOnDestroy = true
        sheet.dismissAllowingStateLoss()
    }
}
