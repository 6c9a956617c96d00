/*
 * Draws the delivery zones on the fragment's map once. Each zone is a list of coordinate pairs and
 * becomes a polygon without holes. Each polygon is added to the map objects and recorded in the
 * fragment's deliveryPolygons list. A flag on the fragment stops the zones from being drawn again
 * when the callback fires later.
 */
package app.peldalia

import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import androidx.core.content.ContextCompat
import ru.sylavan.app.R
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

class DeliveryPolygonsLambda(private val fragment: PeldaLiaFragment) : Function1<List<List<List<Double>>>, Unit> {
    override fun invoke(zonesCoordinates: List<List<List<Double>>>) {
        if (!fragment.polygonsWasSet) {
            zonesCoordinates.forEach {
                val points: MutableList<Point> = mutableListOf()
                // Each coordinate list needs at least two entries: index 0 becomes the point's
                // first argument and index 1 its second. A shorter list throws.
                it.forEach { pointCoordinates ->
                    points.add(Point(pointCoordinates[0], pointCoordinates[1]))
                }
                val poly = Polygon(
                    LinearRing(points),
                    emptyList()
                )
                val polygonMapObject = fragment.mapObjects.addPolygon(poly)
                fragment.deliveryPolygons.add(polygonMapObject)
                // Polygons are only shown while delivery is the selected receiving method
                fragment.deliveryPolygons.last()
                    .setVisible(fragment.viewModel.selectedItemType.value == SelectedReceivingMethod.DELIVERY)
                fragment.deliveryPolygons.last().setFillColor(
                    ContextCompat.getColor(fragment.binding.mapView.context, R.color.delivery_polygons_color)
                )
                // With zero stroke width, a zone shows through its fill colour only.
                fragment.deliveryPolygons.last().setStrokeWidth(0f)
            }
        }
        // The flag is set even when the zone list was empty, so an empty first call stops every
        // later call from drawing.
        fragment.polygonsWasSet = true
    }

}
