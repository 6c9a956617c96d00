/*
 * Loads polygons from the view model's context interactor and converts each raw polygon into an
 * immutable list of ImmutablePoint. The converted list is stored in deliveryPolygons only when the
 * view model has no polygons yet, so the first non-empty set stays in place.
 */
package app.pickaddress.support

import com.yandex.mapkit.geometry.Point
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress.ImmutablePoint
import ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress.PickAddressViewModelDS

class GetMapPolygonsCoroutine(
    private val viewModel: PickAddressViewModelDS
) {
    suspend operator fun invoke() {
        // The interactor is queried on every call, even when its result is then discarded because
        // polygons are already present.
        val mapPolygons = viewModel.contextInteractor.getMapPolygons()
        val mutableList = ArrayList<ImmutableList<ImmutablePoint>>()
        // Polygons that are already set are kept
        if (viewModel.deliveryPolygons.isEmpty()) {
            val iterator = mapPolygons.iterator()
            while (iterator.hasNext()) {
                val polygon = iterator.next()
                val arrayList = ArrayList<ImmutablePoint>()
                // Each point is a [latitude, longitude] pair; shorter entries are skipped
                for (point in polygon) {
                    // For example, a polygon [[55.7, 37.6], [55.8]] yields one point, Point(55.7,
                    // 37.6); any values past index 1 are ignored.
                    if (point.size > 1) {
                        arrayList.add(
                            ImmutablePoint(
                                Point(
                                    point[0].toDouble(),
                                    point[1].toDouble()
                                )
                            )
                        )
                    }
                }
                mutableList.add(arrayList.toImmutableList())
            }
            viewModel.deliveryPolygons = mutableList.toImmutableList()
        }
    }
}
