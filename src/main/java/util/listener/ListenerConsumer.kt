/*
 * Forwards each accepted value to a replaceable listener, throwing NullPointerException when none
 * is set.
 */
package util.listener

import androidx.core.util.Consumer

open class ListenerConsumer<T> : Consumer<T> {
    @JvmField
    var listener: Consumer<T>? = null

    final override fun accept(t: T) {
        (listener ?: throw NullPointerException("Listener is not set.")).accept(t)
    }
}
