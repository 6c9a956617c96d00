/*
 * Sets up a Yandex MapKit MapView as a fixed store preview. It attaches the click callback,
 * applies night mode and turns off every gesture. When coordinates exist, it centres the camera on
 * the store at zoom 15 and places one pin there. StoreMapCard passes it to AndroidView as the
 * update function, so it can run again on later updates.
 */
package storescreen

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.StoreCoordinates

class ConfigureStoreMapView(
    @JvmField val onClick: () -> Unit,
    @JvmField val nightMode: Boolean,
    @JvmField val storeCoordinates: StoreCoordinates?,
    @JvmField val context: Context,
) : Lambda<Unit>(1), (MapView) -> Unit {
    override fun invoke(mapView: MapView) {
        mapView.setOnClickListener(MapClickListener(onClick))
        // Without a map window, nothing more is configured, but the click listener is already
        // attached.
        val map = mapView.mapWindow?.map ?: return
        map.isNightModeEnabled = nightMode
        map.isRotateGesturesEnabled = false
        map.isScrollGesturesEnabled = false
        map.isTiltGesturesEnabled = false
        map.isZoomGesturesEnabled = false
        // With no coordinates, there is no camera move or pin, and any pin added earlier stays
        // because clearing only happens after this check.
        val coordinates = storeCoordinates ?: return
        // Clearing first keeps repeated updates from stacking several pins.
        map.mapObjects.clear()
        val point = Point(coordinates.latitude, coordinates.longitude)
        map.move(
            CameraPosition(point, 15.0f, 0.0f, 0.0f),
        )
        map.mapObjects.addPlacemark().apply {
            setIcon(
                ImageProvider.fromBitmap(
                    ContextCompat.getDrawable(context, R.drawable.img_pin)?.toBitmap(),
                ),
            )
            setGeometry(point)
        }
    }
}
