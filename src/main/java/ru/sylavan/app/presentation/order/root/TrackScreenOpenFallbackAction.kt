/*
 * Like TrackScreenOpenAction, turns the fragment's manual screen-open tracking into a callable
 * no-argument function.
 */
package ru.sylavan.app.presentation.order.root


class TrackScreenOpenFallbackAction(
    private val fragment: OrderBottomSheetFragment
) : () -> Unit {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
