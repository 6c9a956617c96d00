/*
 * Zero-argument action that does nothing; it is passed as the selected-item click handler.
 */
package app.product.compose

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
