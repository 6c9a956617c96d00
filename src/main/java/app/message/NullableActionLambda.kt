/*
 * Runs the wrapped action when invoked, and does nothing if it is null.
 */
package app.message

class NullableActionLambda(
    private val action: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        action?.invoke()
    }
}
