/*
 * No-argument callback that does nothing; the preview passes it as onCodeHintClick.
 */
package addcard.screen

object NoOpCardNumberAction : () -> Unit {
    override fun invoke() {
    }
}
