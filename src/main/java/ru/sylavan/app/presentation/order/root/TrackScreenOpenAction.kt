/*
 * Adapts the fragment's manual screen-open tracking into a no-argument function value.
 */
package ru.sylavan.app.presentation.order.root


class TrackScreenOpenAction(
    private val fragment: OrderBottomSheetFragment
) : () -> Unit {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
