/*
 * Re-records the done sheet's screen open whenever it is invoked.
 */
package ru.sylavan.app.presentation.order.done

internal class TrackScreenOpenLambda(private val sheet: OrderDoneBottomSheetDS) : ()->Unit {
    override fun invoke() {
        sheet.manuallyTrackScreenOpen()
    }
}
