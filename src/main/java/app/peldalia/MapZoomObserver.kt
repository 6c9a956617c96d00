/*
 * Moves the map camera to requestCameraPosition, with the zoom chosen from one-shot flags. While
 * zoomMap is false, the map's current zoom is kept and the flag is set. After that, the zoom is 15
 * once after bigZoom was set, and 8 otherwise.
 */
package app.peldalia

import com.yandex.mapkit.map.CameraPosition
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class MapZoomObserver(
    private val fragment: PeldaLiaFragment
) : (Void?) -> Unit {

    override fun invoke(nothing: Void?) {
        val vm = fragment.viewModel
        // bigZoom is cleared here even when the zoomMap branch below uses the current zoom
        // instead.
        val zoom = if (vm.bigZoom) {
            vm.bigZoom = false
            15f
        } else {
            8.0f
        }
        val tempZoom = if (!vm.zoomMap) {
            vm.zoomMap = true
            fragment.binding.mapView.map?.cameraPosition?.zoom!!
        } else {
            zoom
        }
        val userLocation = vm.requestCameraPosition
        // With no requested position, the camera does not move, but the flags above are still
        // updated.
        val newCameraPosition = userLocation?.let {
            CameraPosition(
                it,
                tempZoom, 0f, 0f
            )
        }
        newCameraPosition?.also {
            fragment.moveCamera(it)
        }
    }
}
