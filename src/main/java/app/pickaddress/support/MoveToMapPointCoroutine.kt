/*
 * Smoothly animates the controller's map camera to a given position over one second, and does
 * nothing when the map view has no map.
 */
package app.pickaddress.support

import com.yandex.mapkit.Animation
import com.yandex.mapkit.map.CameraPosition
import ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress.PickAddressMapController

class MoveToMapPointCoroutine(
    private val controller: PickAddressMapController,
    private val position: CameraPosition
) {
    suspend operator fun invoke() {
        controller.mapView.map?.move(
            position,
            Animation(Animation.Type.SMOOTH, 1f),
            null
        )
    }
}
