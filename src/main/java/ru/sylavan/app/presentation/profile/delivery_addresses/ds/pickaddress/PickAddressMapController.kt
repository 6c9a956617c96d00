/*
 * Links a MapView to address picking. attachMapView stores the view and registers a tap listener.
 * A tap, or a direct call, stores the point in pointOnMapState, moves the camera there and reports
 * its latitude and longitude. All map work is launched on the main thread through
 * compositionScope. The view is used with !!, so attachMapView must have run before moving or the
 * lifecycle calls.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.mapview.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PickAddressMapController(
    private val compositionScope: CoroutineScope,
    private val basePoint: Point,
    private val onAddressPicked: (latitude: Double, longitude: Double) -> Unit,
) {

    /**
     * Compose state, so UI reading isAttached recomposes once attachment finishes.
     */
    private val attachedState: MutableState<Boolean> = mutableStateOf(false)

    // Runs the block on the main thread, where the map may be touched
    private fun runWithThreadSafe(block: suspend () -> Unit) {
        compositionScope.launch {
            withContext(Dispatchers.Main) {
                block()
            }
        }
    }

    /**
     * A long tap is ignored; a plain tap is handled like any picked address.
     */
    private val inputListener = object : InputListener {

        override fun onMapLongTap(map: Map, point: Point) {
        }

        override fun onMapTap(map: Map, point: Point) {
            onAddressPicked(point)
        }
    }

    private var mapView: MapView? = null

    val isAttached: Boolean
        get() = attachedState.value

    fun attachMapView(mapView: MapView) {
        runWithThreadSafe {
            this.mapView = mapView
            mapView.mapWindow?.map?.addInputListener(inputListener)
            attachedState.value = true
        }
    }

    /**
     * Starts at basePoint, so a pin shows before the user picks anything; clearPoint sets it to
     * null.
     */
    private val pointOnMapState: MutableState<ImmutablePoint?> = mutableStateOf(ImmutablePoint(basePoint))

    fun moveMapAndSetupIcon(point: Point) {
        runWithThreadSafe {
            moveMapAndSetupPoint(point)
        }
    }

    private fun moveMapAndSetupPoint(point: Point) {
        pointOnMapState.value = ImmutablePoint(point)
        // Target point, zoom 15, azimuth 0 and tilt 0, so each pick centres the map north-up at a
        // fixed zoom.
        val cameraPosition = CameraPosition(point, 15f, 0f, 0f)
        runWithThreadSafe {
            mapView!!.mapWindow?.map?.move(cameraPosition)
        }
    }

    fun clearPoint() {
        pointOnMapState.value = null
    }

    fun getPointOnMap(): ImmutablePoint? = pointOnMapState.value

    fun onMapTap(point: Point) {
        onAddressPicked(point)
    }

    /**
     * The point state is set before the callback runs, so getPointOnMap already returns the new
     * point. The camera move is queued as a separate main-thread task.
     */
    private fun onAddressPicked(point: Point) {
        runWithThreadSafe {
            moveMapAndSetupPoint(point)
            onAddressPicked.invoke(point.latitude, point.longitude)
        }
    }

    fun onStart() {
        runWithThreadSafe {
            mapView!!.onStart()
        }
    }

    fun onStop() {
        runWithThreadSafe {
            mapView!!.onStop()
        }
    }

    /**
     * Picks basePoint again, which recentres the map on it and reports its coordinates.
     */
    fun onBaseMapPointTap() {
        onAddressPicked(basePoint)
    }
}
