/*
 * Provider that always answers false; it is used as the gift counter check.
 */
package app.product.compose

internal object FalseProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
