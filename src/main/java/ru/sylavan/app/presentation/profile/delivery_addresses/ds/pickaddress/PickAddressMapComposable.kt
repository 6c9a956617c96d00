/*
 * Embeds a Yandex MapKit MapView in Compose and keeps its map objects in step with the given point
 * and delivery polygons. The factory builds the view once and hands it to updateMapView, so
 * outside code can drive the camera and lifecycle. Each update reapplies night mode, turns off
 * rotation, then moves, adds or removes the single pin placemark. It then rebuilds the polygon
 * set. The placemark and polygon objects live in remembered state across recompositions, so valid
 * existing objects are reused and stale ones are removed instead of being added again.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import android.graphics.PointF
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolygonMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.R
import ru.sylavan.app.extension.java.getColorFromRes

@Composable
fun PickAddressMapComposable(
    modifier: Modifier = Modifier,
    updateMapView: (MapView) -> Unit,
    point: ImmutablePoint?,
    deliveryPolygons: ImmutableList<ImmutableList<ImmutablePoint>>,
) {
    // Night mode on the map follows the system dark theme, read at each recomposition.
    val isDarkTheme = isSystemInDarkTheme()
    val context = LocalContext.current
    // Held strongly between updates so the placemark on the map can always be moved or removed.
    var placemark: PlacemarkMapObject? by remember { mutableStateOf<PlacemarkMapObject?>(null) }
    // Keyed by latitude/longitude pairs, so two polygons with the same coordinates share one key
    // and only one map object survives. Held strongly, like the placemark, so polygons on the map
    // can always be reused or removed.
    var polygonMapObjects: Map<List<Pair<Double, Double>>, PolygonMapObject> by remember {
        mutableStateOf<Map<List<Pair<Double, Double>>, PolygonMapObject>>(emptyMap())
    }
    val configuration = LocalConfiguration.current

    val nightModeEnabled = isDarkTheme
    val rotateGesturesEnabled = false
    // Rebuilt when the configuration changes, so the pin drawable is resolved again for the new
    // resources.
    val pinImage = remember(configuration) {
        ImageProvider.fromBitmap(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_unnaplied_pin
            )?.toBitmap()
        )
    }
    // Anchor (0.5, 1) puts the bottom centre of the icon on the coordinate, so the tip of the pin
    // marks the point.
    val pinStyle = remember { IconStyle().setAnchor(PointF(0.5f, 1f)) }
    // Resolved again on configuration change, for example a theme switch; only newly added
    // polygons receive it.
    val polygonColor = remember(configuration) { context.getColorFromRes(R.color.delivery_polygons_color) }

    // The factory runs once for the view; update runs after it and again on recomposition, so all
    // syncing lives in update.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val mapView = MapView(context)
            updateMapView(mapView)
            mapView
        },
        update = { mapView ->
            mapView.mapWindow?.map?.run {
                // Captured once so every add and remove below works on the same collection.
                val mapObjects = mapObjects
                setNightModeEnabled(nightModeEnabled)
                setRotateGesturesEnabled(rotateGesturesEnabled)
                point
                    .let { point ->
                        if (point == null) {
                            // A null point clears the pin. Removal is tried only on a valid object
                            // and any failure is swallowed. The reference is still cleared, so the
                            // next non-null point adds a fresh placemark.
                            placemark?.let { currentPlacemark ->
                                if (currentPlacemark.isValid) {
                                    try {
                                        mapObjects.remove(currentPlacemark)
                                    } catch (e: Exception) {
                                    }
                                }
                                placemark = null
                            }
                        } else {
                            val currentPlacemark = placemark
                            // A live placemark is moved by changing its geometry, which keeps its
                            // icon and style.
                            if (currentPlacemark != null && currentPlacemark.isValid) {
                                currentPlacemark.geometry = point.point
                            } else {
                                if (currentPlacemark != null && currentPlacemark.isValid) {
                                    try {
                                        mapObjects.remove(currentPlacemark)
                                    } catch (e: Exception) {
                                    }
                                }
                                // Reached when there is no placemark yet or the old one is no
                                // longer valid; the new object is stored for later updates.
                                placemark = mapObjects.addPlacemark(point.point, pinImage, pinStyle)
                            }
                        }
                    }

                // Polygons are keyed by their coordinates so existing map objects can be reused
                val newPolygonMapObjects = LinkedHashMap<List<Pair<Double, Double>>, PolygonMapObject>()
                // Each inner list is one polygon's outer ring in map coordinates.
                deliveryPolygons.forEach { pointList ->
                    val points = pointList.map { point -> point.point }
                    // For example, points (55.7, 37.6), (55.8, 37.7) and (55.7, 37.8) give a key
                    // of three latitude/longitude pairs. The same ring on the next update finds
                    // the object stored under it.
                    val key = points.toListOfPoints()

                    val polygonMapObject = polygonMapObjects[key]

                    // No holes: every polygon is built with only an outer ring.
                    val emptyList = emptyList<LinearRing>()

                    if (polygonMapObject != null && polygonMapObject.isValid) {
                        // A reused object keeps its existing fill and stroke; only the geometry is
                        // set again.
                        polygonMapObject.geometry = Polygon(LinearRing(points), emptyList)
                        newPolygonMapObjects[key] = polygonMapObject
                    } else {
                        if (polygonMapObject != null && polygonMapObject.isValid) {
                            try {
                                mapObjects.remove(polygonMapObject)
                            } catch (e: Exception) {
                            }
                        }
                        // New polygons get the delivery colour and a zero stroke width, so they
                        // show as filled areas with no outline.
                        newPolygonMapObjects[key] = mapObjects.addPolygon(Polygon(LinearRing(points), emptyList))
                            .apply {
                                fillColor = polygonColor
                                strokeWidth = 0f
                            }
                    }
                }

                // Drop polygons that are no longer in the delivery zones
                (polygonMapObjects - newPolygonMapObjects.keys).values.forEach { polygonMapObject ->
                    if (polygonMapObject.isValid) {
                        try {
                            mapObjects.remove(polygonMapObject)
                        } catch (e: Exception) {
                        }
                    }
                }
                // Stored so the next update compares against exactly the objects that are now on
                // the map.
                polygonMapObjects = newPolygonMapObjects
            }
        }
    )
}

/**
 * Turns MapKit points into plain latitude/longitude pairs that serve as the polygon map keys.
 */
private fun List<Point>.toListOfPoints(): List<Pair<Double, Double>> = map { point -> point.latitude to point.longitude }
