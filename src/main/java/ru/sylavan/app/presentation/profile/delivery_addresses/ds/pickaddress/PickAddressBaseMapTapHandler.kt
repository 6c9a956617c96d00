/*
 * Ignores the received Throwable and reports a base-map point tap to the fragment's map
 * controller, if one is set.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

internal class PickAddressBaseMapTapHandler(
    private val fragment: PickAddressFragmentDS,
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        fragment.mapController?.onBaseMapPointTap()
    }
}
