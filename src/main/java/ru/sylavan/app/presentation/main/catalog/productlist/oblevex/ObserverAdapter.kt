package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import oblevex.PaginatorEffectHandler
import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorContractDS

/**
 * Wraps a handler function as a LiveData observer; equality follows the wrapped function.
 */
class ObserverAdapter(
    private val handler: PaginatorEffectHandler,
) : Observer<PaginatorContractDS.SideEffect>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = handler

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
     * Each value is passed on unchanged.
     */
    override fun onChanged(value: PaginatorContractDS.SideEffect) {
        handler.invoke(value)
    }

}
