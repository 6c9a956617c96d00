/*
 * Stateless no-argument callback whose invocation does nothing at all.
 */
package app.ui.input

public object EmptyAction: () -> Unit {

    override fun invoke() {

    }
}
