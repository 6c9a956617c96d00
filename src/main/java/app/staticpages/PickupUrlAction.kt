/*
 * Turns a pickup point into a no-argument action that passes the point's url to the given handler
 * when invoked.
 */
package app.staticpages

import ru.sylavan.app.presentation.staticpages.model.PickupPointVO

/**
 * Action for pickup point URL click
 */
class PickupUrlAction(
    private val onUrlSelected: (url: String) -> Unit,
    private val pickupPoint: PickupPointVO
) : () -> Unit {
    override fun invoke() {
        onUrlSelected(pickupPoint.url)
    }
}
