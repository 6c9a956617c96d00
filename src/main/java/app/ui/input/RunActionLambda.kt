/*
 * Function object that calls the wrapped action on every invocation and returns nothing.
 */
package app.ui.input

class RunActionLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
