/*
 * One callback class in which kind picks the behaviour and fixes what target and argument must be.
 * With kind 0, it takes a device Location with a PeldaLiaFragment target. It stores the point,
 * redraws the own-location pin and refreshes delivery suggestions or store markers for the
 * selected receiving method. Any other kind treats the argument as a permission result and runs
 * target, a zero-argument action, only when that result is true.
 */
package app.peldalia

import android.location.Location
import com.yandex.mapkit.geometry.Point
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

class LocationHandler(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                // A null location skips all of the work below.
                val location = argument as Location?
                location?.let {
                    val fragment = target as PeldaLiaFragment
                    // Point is built latitude first, while the suggestions request below passes
                    // longitude first.
                    fragment.viewModel.userLocation = Point(it.latitude, it.longitude)
                    fragment.setupMyLocationPin()

                    // The location drives the address only when no receiving method has been
                    // chosen yet and delivery is shown. It clears dontSetAddress and sets bigZoom
                    // so that the next MapZoomObserver move uses zoom 15.
                    if (!fragment.viewModel.receivingMethodSelected && fragment.viewModel.selectedItemType.value == SelectedReceivingMethod.DELIVERY) {
                        fragment.viewModel.dontSetAddress = false
                        fragment.viewModel.bigZoom = true
                        fragment.viewModel.getSuggestions(Pair(it.longitude, it.latitude))
                    }

                    if (fragment.viewModel.selectedItemType.value == SelectedReceivingMethod.HYPERMARKET)
                        (fragment.viewModel.hypermarketsPoints.value?.stores)?.also { points ->
                            fragment.setupHypermarketMarkers(points)
                        }
                    // The hypermarket and pick-up checks test different values, so at most one
                    // marker refresh runs per call.
                    if (fragment.viewModel.selectedItemType.value == SelectedReceivingMethod.PICK_UP)
                        fragment.viewModel.pvzPoints.value?.stores?.let { points ->
                            fragment.updatePvzMarkers(points, true)
                        }
                }
            }
            else -> {
                // A non-Boolean argument throws ClassCastException, and false does nothing.
                val granted = argument as Boolean
                if (granted) {
                    @Suppress("UNCHECKED_CAST")
                    (target as () -> Unit).invoke()
                }
            }
        }
    }
}
