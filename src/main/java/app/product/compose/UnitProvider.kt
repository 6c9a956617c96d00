/*
 * Zero-argument function object that does nothing and returns Unit.
 */
package app.product.compose

internal object UnitProvider : () -> Unit {
    override fun invoke() = Unit
}
