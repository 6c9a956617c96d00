/*
 * Wraps a callback as a function object that calls it on invoke.
 */
package app.replaceables

class RunAction(
    private val onAction: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onAction()
    }
}
