/*
 * Another zero-argument function object that also does nothing and returns Unit.
 */
package app.product.compose

internal object UnitProviderAlt : () -> Unit {
    override fun invoke() = Unit
}
