/*
 * Wraps another no-argument action in a class that forwards each call to it unchanged.
 */
package app.feedback.contacts

class NoArgAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
