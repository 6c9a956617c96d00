/*
 * A callback bound to one OrderUpdateParamsFragment that forwards each call to its
 * manuallyTrackScreenOpen method.
 */
package ru.sylavan.app.presentation.order.order_change_params

class ManualScreenOpenTrackerLambda(
    private val fragment: OrderUpdateParamsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
