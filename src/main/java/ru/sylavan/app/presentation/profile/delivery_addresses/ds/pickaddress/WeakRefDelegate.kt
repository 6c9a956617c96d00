/*
 * Property delegate that holds its value through a weak reference, so reads return null once the
 * object is collected; null may be set or passed initially.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WeakRefDelegate<T : Any>(initial: T?) : ReadWriteProperty<Any?, T?> {
    private var ref: WeakReference<T> = WeakReference(initial)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = ref.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        ref = WeakReference(value)
    }
}
