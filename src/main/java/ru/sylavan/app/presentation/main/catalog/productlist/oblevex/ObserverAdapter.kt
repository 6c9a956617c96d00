package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import oblevex.PaginatorEffectHandler

/**
 * Wraps a handler function as a LiveData observer; equality follows the wrapped function.
 */
class ObserverAdapter(
    private val handler: PaginatorEffectHandler,
) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = handler

    /**
     * Two adapters wrapping the same handler compare equal, so removing an observer with a fresh
     * adapter still detaches the first one.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return handler == other.functionDelegate
        }
        return false
    }

    /**
     * Must hash like the handler to stay consistent with equals.
     */
    override fun hashCode(): Int = handler.hashCode()

    /**
     * Null values are passed on unchanged.
     */
    override fun onChanged(value: Any?) {
        handler.invoke(value)
    }

}
