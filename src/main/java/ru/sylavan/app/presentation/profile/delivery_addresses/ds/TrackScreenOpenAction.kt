/*
 * Exposes the fragment's manual screen-open tracking as a no-argument function.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

class TrackScreenOpenAction(
    private val fragment: DeliveryAddressFragmentDS
) : () -> Unit {
    override fun invoke() = fragment.manuallyTrackScreenOpen()
}
