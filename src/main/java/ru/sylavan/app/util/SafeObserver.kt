/*
 * Passes only non-null LiveData values to the action and skips nulls.
 */
package ru.sylavan.app.util

import androidx.lifecycle.Observer

open class SafeObserver<T : Any>(val action: (T) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        value?.let { action.invoke(it) }
    }
}
