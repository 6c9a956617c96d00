/*
 * Creates a new MapView for the given context. The shared INSTANCE is the AndroidView factory used
 * by StoreMapCard.
 */
package storescreen

import android.content.Context
import com.yandex.mapkit.mapview.MapView
import kotlin.jvm.internal.Lambda

class MapViewFactory(arity: Int) : Lambda<MapView>(arity), (Context) -> MapView {
    override fun invoke(context: Context): MapView = MapView(context)

    companion object {
        @JvmField
        val INSTANCE = MapViewFactory(1)
    }
}
