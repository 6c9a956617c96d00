/*
 * Property delegate that stores a fragment's view binding until the view lifecycle observer clears
 * it.
 */
package ru.sylavan.app.extension

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import androidx.viewbinding.ViewBinding

class ViewLifecycleDelegate<T : ViewBinding> : ReadWriteProperty<Fragment, T> {
    var binding: T? = null

    /**
     * Throws NullPointerException before the first assignment and after the view is destroyed.
     */
    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ) =
        binding!!

    override fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: T
    ) {
        binding = value
    }
}
