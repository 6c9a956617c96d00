/*
 * A function object that returns the Long it was built with, boxed as Any.
 */
package app.payment

internal class LongValueSupplier(@JvmField val value: Long) : () -> Any {
    override fun invoke() = value
}
