/*
 * No-argument callback with an empty body; the preview uses it for onClose.
 */
package addcard.screen

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
