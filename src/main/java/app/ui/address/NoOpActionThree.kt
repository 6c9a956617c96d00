/*
 * Shared no-argument callback that does nothing when invoked.
 */
package app.ui.address

object NoOpActionThree : () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
