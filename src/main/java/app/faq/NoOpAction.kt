/*
 * A no-argument callback that does nothing, used as the preview's back action.
 */
package app.faq

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
