/*
 * Applies a night-mode flag to a map and turns off rotate, scroll, tilt and zoom gestures, so the
 * map cannot be moved.
 */
package app.ui.address

import com.yandex.mapkit.mapview.MapView

class MapNightModeUpdater(
    private val nightMode: Boolean,
) : (MapView) -> Unit {
    override fun invoke(mapView: MapView) {
        // If the map window or its map is null, no setting is applied.
        mapView.mapWindow?.map?.apply {
            isNightModeEnabled = nightMode
            isRotateGesturesEnabled = false
            isScrollGesturesEnabled = false
            isTiltGesturesEnabled = false
            isZoomGesturesEnabled = false
        }
    }
}
