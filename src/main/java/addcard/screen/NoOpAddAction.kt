/*
 * No-argument callback whose invoke body is empty, so calling it does nothing.
 */
package addcard.screen

object NoOpAddAction : () -> Unit {
    override fun invoke() {
    }
}
