/*
 * Forwards each event name raised by the deletion sheet to the view model's analytics tracking.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

class DeleteAddressTrackingAction(
    private val fragment: DeliveryAddressFragmentDS
) : (String) -> Unit {
    override fun invoke(event: String) =
        fragment.viewModel.trackDeleteAddressEvent(event)
}
