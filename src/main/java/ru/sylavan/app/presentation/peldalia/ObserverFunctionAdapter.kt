/*
 * Wraps a one-argument function as an Observer that forwards each onChanged value to it, with
 * equality and hash code taken from the wrapped function.
 */
package ru.sylavan.app.presentation.peldalia

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Адаптер `Function1` → [Observer]; два адаптера равны, если оборачивают равные функции.
 */
class ObserverFunctionAdapter(
    function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {

    private val function: Function1<Any?, Unit> = function

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, not only this class; equality
        // rests on the delegates, which keeps it consistent with hashCode.
        return (other is Observer<*> && other is FunctionAdapter) &&
            function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
