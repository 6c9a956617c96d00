/*
 * A second singleton function object whose invocation always returns true.
 */
package app.counter

internal object TrueFunctionSecond : () -> Boolean {
    override fun invoke(): Boolean = true
}
