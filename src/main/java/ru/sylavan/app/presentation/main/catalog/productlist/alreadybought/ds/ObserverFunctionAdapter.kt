package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import androidx.lifecycle.Observer
import app.alreadybought.AlreadyBoughtSideEffectHandler
import kotlin.jvm.internal.FunctionAdapter
import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorContractDS

// Observer wrapper whose equality and hash follow the wrapped function
class ObserverFunctionAdapter(
    private val function: AlreadyBoughtSideEffectHandler
) : Observer<PaginatorContractDS.SideEffect>, FunctionAdapter {
    /**
     * Exposes the wrapped handler so equality checks against other function adapters can compare
     * delegates.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap equal handlers, which lets a second wrapper of the
     * same handler match an already registered observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.functionDelegate
    }

    /**
     * Hash follows the wrapped handler to stay consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()

    /**
     * Every emitted value goes straight to the handler.
     */
    override fun onChanged(value: PaginatorContractDS.SideEffect) = function(value)
}
