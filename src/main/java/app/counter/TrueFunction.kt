/*
 * Singleton function object that returns true on every invocation.
 */
package app.counter

internal object TrueFunction : () -> Boolean {
    override fun invoke(): Boolean = true
}
