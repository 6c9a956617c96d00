/*
 * Provider that always returns the integer three when invoked.
 */
package app.product.compose

internal object ThreeProvider : () -> Int {
    override fun invoke(): Int = 3
}
