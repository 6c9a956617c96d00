/*
 * Lazy property delegates that read a value from a Fragment's arguments or an Activity's intent
 * extras on first access, then keep it. argument and extra each build a BundleExtractorDelegate
 * whose initializer calls extractFromBundle. The delegate runs that initializer only while its
 * stored value is still the UnsetValue marker.
 */
package ru.sylavan.app.presentation.delegates

import android.os.Bundle
import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleExtractorDelegate<in R, T>(private val initializer: (R) -> T)
    : ReadWriteProperty<R, T> {
    // Marks a value that has not been produced by the initializer yet
    private object UnsetValue

    /**
     * A null from the initializer is stored like any other value, so it is not computed again.
     */
    private var value: Any? = UnsetValue

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (value == UnsetValue) {
            value = initializer(thisRef)
        }
        return value as T
    }

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        // After a set, the initializer never runs, even if the property was never read.
        this.value = value
    }
}

inline fun <reified T> argument(
    key: String,
    defaultValue: T? = null
): ReadWriteProperty<Fragment, T> =
    BundleExtractorDelegate { thisRef: Fragment ->
        extractFromBundle(thisRef.arguments, key, defaultValue)
    }

inline fun <reified T> extra(
    key: String,
    defaultValue: T? = null
): ReadWriteProperty<Activity, T> =
    BundleExtractorDelegate { thisRef: Activity ->
        extractFromBundle(thisRef.intent?.extras, key, defaultValue)
    }

inline fun <reified T> extractFromBundle(
    bundle: Bundle?,
    key: String,
    defaultValue: T? = null
): T {
    // A null bundle or a missing key falls back to defaultValue.
    val result = bundle?.get(key) ?: defaultValue
    // Reified T makes this check real: an Int stored under key read as a String throws here.
    if (result != null && result !is T) {
        throw ClassCastException("Value for $key has an unexpected type")
    }
    return result as T
}
