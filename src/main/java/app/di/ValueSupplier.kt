/*
 * Wraps a value as a no-argument function that returns the same stored value on every call.
 */
package app.di

internal class ValueSupplier<T>(private val value: T) : () -> T {
    override fun invoke(): T = value
}
