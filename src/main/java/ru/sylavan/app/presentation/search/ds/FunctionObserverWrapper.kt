/*
 * Lets a ModeResultObserver be registered as an Observer of nullable SearchMode; each onChanged
 * value goes straight to it.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Wraps [ModeResultObserver] as an Observer (Observer + FunctionAdapter). */
class FunctionObserverWrapper(
    private val function: ModeResultObserver,
) : Observer<SearchMode?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: SearchMode?) = function.invoke(value)

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, so two
     * wrappers of one ModeResultObserver compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    /**
     * Hashes only the delegate, matching equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
