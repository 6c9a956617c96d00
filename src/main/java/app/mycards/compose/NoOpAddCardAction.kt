/*
 * An add-card callback that does nothing when invoked.
 */
package app.mycards.compose

object NoOpAddCardAction : () -> Unit {
    override fun invoke() {
    }
}
