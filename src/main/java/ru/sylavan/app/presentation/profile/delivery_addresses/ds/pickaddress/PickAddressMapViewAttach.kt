/*
 * Hands a created MapView to the fragment's map controller; nothing happens while the controller
 * is null.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import com.yandex.mapkit.mapview.MapView

internal class PickAddressMapViewAttach(
    private val fragment: PickAddressFragmentDS,
) : Function1<MapView, Unit> {
    override fun invoke(mapView: MapView) {
        fragment.mapController?.attachMapView(mapView)
    }
}
