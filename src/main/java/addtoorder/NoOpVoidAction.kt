/*
 * Callback that takes no arguments and does nothing; the preview uses it for onDismiss.
 */
package addtoorder

object NoOpVoidAction : () -> Unit {
    override fun invoke() = Unit
}
