/*
 * Property delegate that stores polygon map objects keyed by their coordinate lists without
 * keeping them alive. Values are held through weak references, setting replaces the whole map, and
 * each read builds a fresh snapshot.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import com.yandex.mapkit.map.PolygonMapObject
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WeakMapDelegate(
    initial: Map<List<Pair<Double, Double>>, PolygonMapObject>
) : ReadWriteProperty<Any?, Map<List<Pair<Double, Double>>, PolygonMapObject>> {

    private var myWeakMap: MutableMap<List<Pair<Double, Double>>, WeakReference<PolygonMapObject>> =
        toWeakReferenceMap(initial)

    /**
     * Each call allocates a new map, so changes to it never reach the delegate; once every object
     * is collected it returns an empty map.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Map<List<Pair<Double, Double>>, PolygonMapObject> {
        // entries whose map object was already collected are left out
        return myWeakMap.mapNotNull { (key, ref) -> ref.get()?.let { key to it } }.toMap()
    }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: Map<List<Pair<Double, Double>>, PolygonMapObject>
    ) {
        myWeakMap = toWeakReferenceMap(value)
    }

    companion object {

        private fun toWeakReferenceMap(
            newMap: Map<List<Pair<Double, Double>>, PolygonMapObject>
        ): MutableMap<List<Pair<Double, Double>>, WeakReference<PolygonMapObject>> {
            // Keys are kept as given; List equality compares contents, so equal coordinate lists
            // name the same entry.
            return newMap.mapValues { WeakReference(it.value) }.toMutableMap()
        }
    }
}
