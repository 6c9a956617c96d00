/*
 * Moves the map to a picked point and sets it up through the controller, then reports the point's
 * coordinates only when it differs from the last picked point.
 */
package app.pickaddress.support

import com.yandex.mapkit.geometry.Point
import ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress.PickAddressMapController

class OnAddressPickedCoroutine(
    private val controller: PickAddressMapController,
    private val point: Point
) {
    suspend operator fun invoke() {
        controller.moveMapAndSetupPoint(point)
        if (controller.lastPickedPoint != point) {
            controller.onPointChanged(
                point.latitude,
                point.longitude
            )
        }
    }
}
