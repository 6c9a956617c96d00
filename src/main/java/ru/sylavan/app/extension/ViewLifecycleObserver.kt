/*
 * Clears the delegate's binding when the view lifecycle it observes is destroyed.
 */
package ru.sylavan.app.extension

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class ViewLifecycleObserver<T : ViewBinding>(private val holder: ViewLifecycleDelegate<T>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        // After this, the delegate no longer references the destroyed view, and reads throw until
        // a new binding is set.
        holder.binding = null
    }
}
