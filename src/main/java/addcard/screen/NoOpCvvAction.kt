/*
 * No-argument callback that does nothing; the preview passes it as onNumberAction.
 */
package addcard.screen

object NoOpCvvAction : () -> Unit {
    override fun invoke() {
    }
}
