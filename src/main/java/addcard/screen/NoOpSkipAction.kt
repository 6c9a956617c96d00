/*
 * No-argument callback that does nothing; the preview passes it as onSkip.
 */
package addcard.screen

object NoOpSkipAction : () -> Unit {
    override fun invoke() {
    }
}
