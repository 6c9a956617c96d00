/*
 * A second shared no-argument action, also doing nothing when invoked.
 */
package app.scanner.ui

object EmptyActionTwo : () -> Unit {
    override fun invoke(): Unit = Unit
}
