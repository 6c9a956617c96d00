/*
 * Builds a map view that sends clicks to the given action and moves its camera to the given
 * coordinates.
 */
package app.ui.address

import android.content.Context
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView

class MapViewFactory(
    private val latitude: Double,
    private val longitude: Double,
    private val onClick: () -> Unit,
) : (Context) -> MapView {
    override fun invoke(context: Context): MapView {
        val mapView = MapView(context).apply {
            // ActionClickListener lets the lambda serve as a View click listener.
            setOnClickListener(ActionClickListener(onClick))
        }
        // The camera uses zoom 15 with azimuth and tilt 0; the move is skipped when the window or
        // map is null.
        mapView.mapWindow?.map?.move(
            CameraPosition(
                Point(
                    latitude,
                    longitude
                ),
                15f,
                0f,
                0f
            )
        )
        return mapView
    }
}
