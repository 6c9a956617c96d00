/*
 * A shared no-argument action that does nothing when invoked.
 */
package app.scanner.ui

object EmptyAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
