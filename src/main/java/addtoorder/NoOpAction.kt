/*
 * Callback that takes no arguments and does nothing; the preview uses it for onConfirm.
 */
package addtoorder

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
