/*
 * Adapts a Kotlin (T) -> Boolean function to java.util.function.Predicate by passing each test
 * call straight to it.
 */
package functional

import java.util.function.Predicate

class PredicateAdapter<T>(private val function: (T) -> Boolean) : Predicate<T> {
    override fun test(t: T): Boolean = function(t)
}
